/*
 * Hosts a screen built the same way as its sibling activity: the layout and every widget are found
 * by resource name and may be missing. onCreate runs ten private routines in declared order. Each
 * routine makes two throwaway helpers, initialises both, then calls a fixed sequence on them.
 * Action and retry buttons are then wired. An action reruns fetchUtilsFileConfig or
 * renderProfileMainEntity depending on the checkbox, saves type, mode and a timestamp to private
 * preferences, and shows a progress view until a background thread posts a reset to the main
 * looper. onResume reruns fetchUtilsFileConfig and displays the saved action.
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

public class AuxTextWidgetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout by name
        final int layoutId = getResources().getIdentifier("aux_activity_text_widget", "layout", getPackageName());
        // When the layout name is unknown, getIdentifier gives 0 and no content is set; every view
        // lookup below then comes back empty and the handlers are never attached.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxTextWidgetActivity", "Layout not found: aux_activity_text_widget");
        }

        // Determine scene label from intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxTextWidgetActivity", "AuxTextWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten calls run unguarded before any view work, so an exception from one of them
        // aborts onCreate. fetchUtilsFileConfig runs again in onResume, so it runs twice on first
        // launch.
        fetchUtilsFileConfig();
        renderProfileMainEntity();
        startAboutHelperInfo();
        updateGridSplashEntity();
        updateAudioCacheConfig();
        fetchSessionSystemInfo();
        loadEditCoreList();
        loadAppSocketStatus();
        bindSessionModuleList();
        buildTermsXmlList();

        // Look up views by name; any of them may be missing from the layout
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Optional controls
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeRgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 skips findViewById and leaves the reference null; each later use is
        // null-checked.
        final TextView tv = statusTvId != 0 ? findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputEtId != 0 ? findViewById(inputEtId) : null;
        final CheckBox cb = enableCbId != 0 ? findViewById(enableCbId) : null;
        final Spinner sp = typeSpinnerId != 0 ? findViewById(typeSpinnerId) : null;
        final RadioGroup rg = modeRgId != 0 ? findViewById(modeRgId) : null;

        // The worker thread below cannot touch views, so it hands its final UI update to this
        // Handler on the main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name and its keys are the same ones onResume reads, so an action here is what
        // onResume later reports.
        final SharedPreferences prefs = getSharedPreferences("AuxTextWidgetActivity", MODE_PRIVATE);

        // This text lasts only until onResume, which runs next and replaces it with "idle" or the
        // saved action.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Populate Spinner options if present
        if (sp != null) {
            // The Spinner selects position 0 once the adapter is set, so an untouched Spinner
            // reports "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing controls give empty text, unchecked, and type "none".
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // The checked id of rb_a maps to "A" and that of rb_b maps to "B"; any
                            // other id maps to "none".
                            final String modeLabel = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");

                            // A checked box reruns fetchUtilsFileConfig; otherwise
                            // renderProfileMainEntity reruns, the same routine the retry button
                            // uses.
                            if (enabled) {
                                fetchUtilsFileConfig();
                            } else {
                                renderProfileMainEntity();
                            }

                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply returns without waiting for the disk write. The timestamp is
                            // wall-clock milliseconds and positive, which onResume relies on to
                            // tell a saved action from the 0 default.
                            prefs.edit()
                                 .putString("last_type", selectedType)
                                 .putString("last_mode", modeLabel)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The sleep length is 200 + (int)(random * 400), which ranges
                                    // from 200 to 599 ms; a random value of 0.25 gives 300 ms. An
                                    // interrupt is ignored and the reset still follows.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Posted to the main thread to replace the action summary with
                                    // a ready message and hide the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("AuxTextWidgetActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only the click path; once it has started, the
                            // thread runs on its own and its work is not caught here.
                            Log.w("AuxTextWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry skips the form entirely and does not touch preferences; it
                            // reruns one routine and sets the status to "Retry".
                            renderProfileMainEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxTextWidgetActivity", "Retry failed: " + e.getMessage());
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
            // Everything here sits inside one try, so a failing routine or lookup is logged and
            // the activity still resumes.
            fetchUtilsFileConfig();
            final SharedPreferences prefs = getSharedPreferences("AuxTextWidgetActivity", MODE_PRIVATE);
            // A 0 timestamp means nothing has been saved and gives "idle"; otherwise the three
            // stored values are joined, for example "last=<millis> type=gamma mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because the view references from onCreate are not kept in fields.
            TextView tv = statusTvId != 0 ? findViewById(statusTvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxTextWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * The pattern here holds for every routine in this class: new local helpers on each call, init
     * on both before anything else, then a fixed call order, with nothing stored on the activity.
     * This one is also reached from onResume and from a checked action.
     */
    private void fetchUtilsFileConfig() {
        GenSensorData helper = new GenSensorData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.idleLoopOne();
        helper.idleTickThree();
        helper.syncUtilsSensor();
        helper2.modEntityStep();
        helper2.appResultStep();
    }

    /**
     * Reached from onCreate, from an unchecked action, and from the retry button.
     */
    private void renderProfileMainEntity() {
        AuxExtensionEntity helper = new AuxExtensionEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runStepP();
        helper.runStepJ();
        helper.runChainJ();
        helper2.processBaseUser();
        helper2.contactStep();
        helper2.prepareStep();
    }

    /**
     * This routine and the ones after it, through buildTermsXmlList, run only from onCreate, once
     * each.
     */
    private void startAboutHelperInfo() {
        XmAppData helper2 = new XmAppData();
        ExtSearchEntity helper = new ExtSearchEntity();
        // Here the second helper is initialised first, but both init calls still come before any
        // other call on either object.
        helper2.init();
        helper.init();
        helper2.feedbackStep();
        helper2.appResultStep();
        helper2.prepareStep();
        helper2.guideStep();
        helper2.refreshStep();
        helper2.syncBrowserState();
        helper.idleStep();
        helper.searchStep();
        helper.idleWait();
        helper.aboutSetup();
    }

    private void updateGridSplashEntity() {
        XmAppData helper2 = new XmAppData();
        ExtSearchEntity helper = new ExtSearchEntity();
        helper2.init();
        helper.init();
        helper2.componentStep();
        helper2.recurseLoop();
        helper2.refreshStep();
        helper.notifySplash();
        helper.syncSensorData();
        helper.sendFeedback();
    }

    private void updateAudioCacheConfig() {
        BaseAdapterData helper = new BaseAdapterData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.idleStepI();
        helper.pollGenWeb();
        helper.pollAdapterData();
        helper.pollCoreBrowser();
        helper.pollExtAppAdapter();
        helper2.syncVipProfile();
        helper2.widgetStep();
        helper2.refreshStep();
    }

    private void fetchSessionSystemInfo() {
        CoreComponentEntity helper = new CoreComponentEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.syncVideoChain();
        helper.syncCommonTwice();
        helper.syncAboutTwice();
        helper2.syncResultData();
        helper2.componentStep();
        helper2.idleStep();
        helper2.prepareStep();
    }

    private void loadEditCoreList() {
        AuxTeamData helper = new AuxTeamData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runTeamAboutCycle();
        helper.runConfigCycle();
        helper.idleLoopA();
        helper2.splashStep();
        helper2.cacheStep();
    }

    private void loadAppSocketStatus() {
        BaseFontData helper = new BaseFontData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runVideoRoutine();
        helper.runExtensionRoutine();
        helper.runResultRoutine();
        helper2.prepareStep();
        helper2.refreshStep();
        helper2.splashStep();
    }

    private void bindSessionModuleList() {
        ProDetailEntity helper = new ProDetailEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.loopContact();
        helper.runMixedFeedback();
        helper.runVipAbout();
        helper.idleFour();
        helper.idleTwo();
        helper.runSensorFeedback();
        helper2.xmlStep();
        helper2.syncBrowserState();
    }

    /**
     * Final startup routine; it runs just before the view lookups begin.
     */
    private void buildTermsXmlList() {
        CoreWidgetEntity helper = new CoreWidgetEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runDbBatch();
        helper.pauseTiny();
        helper.runHelperSetup();
        helper.runProfileBatch();
        helper2.widgetStep();
        helper2.syncUtilsData();
        helper2.modEntityStep();
    }
}
