/*
 * Hosts a screen whose layout and widgets are all found by resource name, so it still runs when
 * the layout or any control is missing. onCreate first runs nine private routines in a fixed
 * order. Each routine builds two throwaway helper objects, calls init on both, then calls a fixed
 * series of their methods. onCreate then wires an action button and a retry button. The action
 * button reads the form, reruns one of two routines, saves the choice to private preferences, and
 * shows a progress view until a background thread posts a reset through the main-thread Handler;
 * onResume reads those same preferences back.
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

public class AuxTeamSqlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout by name
        final int layoutId = getResources().getIdentifier("aux_activity_team_sql", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. The activity then carries on
        // with no content view, so the later lookups find nothing and the null checks below leave
        // the screen inert.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxTeamSqlActivity", "Layout not found: aux_activity_team_sql");
        }

        // Determine scene label from intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxTeamSqlActivity", "AuxTeamSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine calls run before any view is looked up and sit outside any try block, so an
        // exception from one of them ends onCreate. loadSettingListStatus also runs in onResume,
        // so on first launch it runs twice.
        loadSettingListStatus();
        preparePrivacyLogData();
        startLayoutWidgetDetail();
        createMatchCacheInfo();
        updateUserBrowserList();
        updateExtensionEditData();
        createListLocationEntity();
        initInfoGuideConfig();
        buildEntityLayoutCache();

        // Look up views by name; any of them may be missing from the layout
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Optional controls (may not exist in layout)
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeRgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is skipped when its id is 0, leaving that reference null; every later use of
        // these views checks for null first.
        final TextView tv = statusTvId != 0 ? findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputEtId != 0 ? findViewById(inputEtId) : null;
        final CheckBox cb = enableCbId != 0 ? findViewById(enableCbId) : null;
        final Spinner sp = typeSpinnerId != 0 ? findViewById(typeSpinnerId) : null;
        final RadioGroup rg = modeRgId != 0 ? findViewById(modeRgId) : null;

        // Views may only be touched on the UI thread, so the background thread in the action
        // handler posts its reset through this main-looper Handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the activity; onResume opens the same file and reads
        // the same three keys.
        final SharedPreferences prefs = getSharedPreferences("AuxTeamSqlActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this label with "idle" or the last
        // saved action, so the scene text is only shown briefly.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Populate Spinner options if present
        if (sp != null) {
            // A fixed three-item list; the Spinner starts on the first entry, so selectedType
            // reads "alpha" until the user picks another item.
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
                            // Each missing control falls back to a neutral value: empty text,
                            // unchecked, type "none", and NO_ID for the radio group.
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // NO_ID is -1 and matches neither id, so the label is "none" when
                            // nothing is checked or the group is absent. Checking rb_b gives "B".
                            final String modeLabel = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");

                            // The checkbox picks which routine reruns: checked reruns
                            // loadSettingListStatus, unchecked reruns preparePrivacyLogData.
                            if (enabled) {
                                loadSettingListStatus();
                            } else {
                                preparePrivacyLogData();
                            }

                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background. last_action_ts holds milliseconds
                            // since the epoch, which is above 0, so onResume treats the record as
                            // present.
                            prefs.edit()
                                 .putString("last_type", selectedType)
                                 .putString("last_mode", modeLabel)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The wait is 200 ms plus 0 to 399 ms, because Math.random is
                                    // below 1; for example, 0.5 gives 200 + 200 = 400 ms. An
                                    // interrupt only cuts the wait short, and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // On the main thread this restores a ready message and hides
                                    // the progress view that was made visible before the thread
                                    // started.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("AuxTeamSqlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures on the click path are logged and swallowed, so anything
                            // updated before the failure stays as it is. Code running inside the
                            // started thread is outside this try.
                            Log.w("AuxTeamSqlActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns the same routine as an action with the box unchecked,
                            // then marks the status.
                            preparePrivacyLogData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxTeamSqlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole resume step is wrapped, so a failure is logged instead of being thrown out of
        // the lifecycle callback.
        try {
            loadSettingListStatus();
            final SharedPreferences prefs = getSharedPreferences("AuxTeamSqlActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet, which shows "idle". After an
            // action with type "beta" and mode "A", the label reads "last=<millis> type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because the references in onCreate are locals of that
            // method.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusTvId != 0 ? findViewById(statusTvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxTeamSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every routine below, this builds fresh helper objects on each call and calls init on
     * both before any other method. Nothing is kept between calls. It is reached from onCreate,
     * from onResume, and from the action handler when the box is checked.
     */
    private void loadSettingListStatus() {
        BaseAdapterData helper = new BaseAdapterData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.pollVipProfile();
        helper.pollAdapterState();
        helper.pollAppResult();
        helper.pollXmChartAlt();
        helper.idleStepG();
        helper.idleStepI();
        helper2.syncSensorData();
        helper2.modEntityStep();
    }

    /**
     * Reached from onCreate, from the action handler when the box is unchecked, and from the retry
     * button.
     */
    private void preparePrivacyLogData() {
        AuxLoginData helper = new AuxLoginData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.waitCycle();
        helper.idleShort();
        helper.idleCycle();
        helper.runConfigSequence();
        helper.runConfigShort();
        helper2.prepareStep();
        helper2.componentStep();
    }

    /**
     * This routine and the ones after it, through buildEntityLayoutCache, run only from onCreate,
     * once each, in the order they are declared.
     */
    private void startLayoutWidgetDetail() {
        AppGuideData helper = new AppGuideData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.refreshGraphAndTeam();
        helper.idleLoopTwo();
        helper.refreshHomeAndAbout();
        helper2.modEntityStep();
        helper2.xmlStep();
    }

    private void createMatchCacheInfo() {
        ExtOrderEntity helper = new ExtOrderEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.refreshContactResults();
        helper.idleHook();
        helper.idleTeamTick();
        helper.searchExtensionItems();
        helper.pollSplashStatus();
        helper2.widgetStep();
        helper2.cacheStep();
        helper2.syncCommonData();
    }

    private void updateUserBrowserList() {
        ModAppData helper = new ModAppData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runChartInfoChain();
        helper.runSplashChain();
        helper.runXmChainA();
        helper2.prepareStep();
        helper2.notifyStep();
        helper2.feedbackStep();
    }

    private void updateExtensionEditData() {
        ProDetailEntity helper = new ProDetailEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.runVipAbout();
        helper.idleFour();
        helper.runMixedFeedback();
        helper2.syncBrowserState();
        helper2.syncResultData();
        helper2.componentStep();
        helper2.contactStep();
    }

    private void createListLocationEntity() {
        ExtVideoEntity helper = new ExtVideoEntity();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.refreshBaseEntity();
        helper.refreshContactAndTeam();
        helper.refreshAdapterCy();
        helper2.cacheStep();
        helper2.syncVipProfile();
        helper2.syncSensorData();
        helper2.componentStep();
    }

    private void initInfoGuideConfig() {
        ExtSqlData helper = new ExtSqlData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.refreshAudio();
        helper.extensionSync();
        helper.recurseCommon();
        helper.videoSync();
        helper.configSqlSync();
        helper.appDataSync();
        helper2.syncResultData();
        helper2.syncCommonData();
    }

    /**
     * This is the last startup routine; it runs after initInfoGuideConfig and before any view
     * lookup.
     */
    private void buildEntityLayoutCache() {
        GenSensorData helper = new GenSensorData();
        XmAppData helper2 = new XmAppData();
        helper.init();
        helper2.init();
        helper.syncTeamDataSensor();
        helper.syncWidgetEntitySensor();
        helper.syncCommonSensor();
        helper2.syncCommonData();
        helper2.syncUtilsData();
    }
}
