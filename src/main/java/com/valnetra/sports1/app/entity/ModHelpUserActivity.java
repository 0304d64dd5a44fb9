/*
 * Shows a form screen whose widgets are found by resource name at runtime, so a missing layout or
 * id disables only the parts that need it. onCreate runs eight helper routines in a fixed order,
 * fills the status text and spinner, and attaches the action and retry listeners. The action
 * button reads the form, runs one of two helpers, records type, mode and time in a private
 * preferences file, then clears its busy state after a short random delay on a worker thread.
 * onResume reads that file back to rebuild the status line. Each helper builds its own objects
 * locally and keeps nothing between calls.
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
 * Holds no fields: state lives either in locals captured by the listeners or in the preferences
 * file named after the class.
 */
public class ModHelpUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name; then no content view is set,
        // every later findViewById gives null, and no listener gets attached.
        int layoutId = getResources().getIdentifier("mod_activity_help_user", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModHelpUserActivity", "Layout not found: mod_activity_help_user");
        }

        Intent intent = getIntent();
        // The extra is null when absent or when there is no intent; null shows as "default" in
        // both the log and the status view.
        String scene = (intent != null) ? intent.getStringExtra("scene") : null;
        Log.d("ModHelpUserActivity", "ModHelpUserActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run once, in this order, before any view lookup; the first two also run
        // again from the listeners and onResume.
        createCacheStatusConfig();
        buildAdapterExtensionData();
        syncResultAuthEntity();
        applyHelperHomeList();
        syncWebFontEntity();
        buildLoginNotifyData();
        refreshDbSortData();
        processFontHomeInfo();

        // A missing id resolves to 0; rb_a and rb_b are never looked up as views, only compared
        // with the group's checked id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require the layout to bind these ids to the matching widget classes; a
        // different class throws ClassCastException from onCreate, which has no try around it.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkboxId != 0) ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name as in onResume, which reads the three keys written by the action button.
        final SharedPreferences prefs = getSharedPreferences("ModHelpUserActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate, so this scene text is soon replaced by the "idle" or
            // "last=" line.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // A spinner with an adapter starts on position 0, so the action key is "alpha" until
            // the user picks another item.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = sp;
                final RadioGroup frg = rg;
                final TextView ftv = tv;
                final View fprogress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input field the text is empty, with no checkbox enabled is
                            // false, and with no spinner or selection the key is "none".
                            String input = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null && fcb.isChecked();
                            String key = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            int checked = frg != null ? frg.getCheckedRadioButtonId() : 0;
                            // Mode comes from matching the checked id against the two resolved
                            // button ids, e.g. rb_b checked gives "B"; any other id leaves "none".
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which helper runs on each click: checked runs
                            // the same helper as onResume, unchecked the same as retry.
                            if (enabled) {
                                createCacheStatusConfig();
                            } else {
                                buildAdapterExtensionData();
                            }

                            if (ftv != null) {
                                // E.g. input "hi", checkbox on, spinner "beta", rb_b checked gives
                                // "Action: hi enable=true type=beta mode=B".
                                ftv.setText("Action: " + input + " enable=" + enabled + " type=" + key + " mode=" + mode);
                            }
                            if (fprogress != null) {
                                fprogress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory copy at once and writes to disk in the
                            // background, so onResume sees these values without blocking the
                            // click.
                            prefs.edit()
                                    .putString("last_type", key)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0..399 and
                                        // the delay 200..599 ms; e.g. 0.5 gives 200 + 200 = 400
                                        // ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // An interrupted sleep is ignored and still reaches here; the
                                    // reset goes through the main handler because views may only
                                    // be changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ftv != null) {
                                                ftv.setText("ModHelpUserActivity ready");
                                            }
                                            if (fprogress != null) {
                                                fprogress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the work done during the click; anything thrown later on
                            // the worker thread or in the posted runnable is outside this try.
                            Log.w("ModHelpUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                final TextView ftv = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Does not touch the progress view or the preferences, so a pending
                            // action's "ready" text can still overwrite "Retry".
                            buildAdapterExtensionData();
                            if (ftv != null) {
                                ftv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModHelpUserActivity", "Retry failed: " + e.getMessage());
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
            // Runs on the first resume as well, so this helper runs twice on launch, once from
            // onCreate and once here.
            createCacheStatusConfig();
            SharedPreferences prefs = getSharedPreferences("ModHelpUserActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because the view references from onCreate were only locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // A stored time of 0, the default, means no action was ever recorded and gives
                // "idle"; otherwise it shows the epoch milliseconds with the saved type and mode.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModHelpUserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds two new objects and calls init on both before their other calls, the same pattern
     * every helper below follows; both objects are dropped on return.
     */
    private void createCacheStatusConfig() {
        final VipWidgetData widgetData = new VipWidgetData();
        final XmAppData appData = new XmAppData();
        widgetData.init();
        appData.init();

        widgetData.runWidgetBurst();
        widgetData.runWidgetChain();
        widgetData.runTeamChain();
        widgetData.runCommonChain();
        appData.processBaseUser();
        appData.modEntityStep();
        appData.syncResultData();

    }

    /**
     * Reached from onCreate, from retry, and from the action button when the checkbox is clear, so
     * it can run many times per screen.
     */
    private void buildAdapterExtensionData() {
        final CoreWidgetEntity widgetEntity = new CoreWidgetEntity();
        final XmAppData appData = new XmAppData();
        widgetEntity.init();
        appData.init();

        widgetEntity.runHelperBatch();
        widgetEntity.runCommonBatch();
        widgetEntity.runWidgetBatch();
        appData.contactStep();
        appData.noopTask();

    }

    /**
     * Called only from onCreate, so it runs once per activity instance.
     */
    private void syncResultAuthEntity() {
        final ProHomeEntity homeEntity = new ProHomeEntity();
        final XmAppData appData = new XmAppData();
        homeEntity.init();
        appData.init();

        homeEntity.runClientChain();
        homeEntity.runEntitySync();
        homeEntity.runFeedbackSync();
        homeEntity.runAppSync();
        homeEntity.idleFiveSecond();
        appData.componentStep();
        appData.feedbackStep();
        appData.modEntityStep();
        appData.syncBrowserState();

    }

    private void applyHelperHomeList() {
        final BaseAdapterData adapterData = new BaseAdapterData();
        final XmAppData appData = new XmAppData();
        adapterData.init();
        appData.init();

        adapterData.pollXmChartAlt();
        adapterData.pollVipWidget();
        adapterData.idleStepF();
        appData.recurseLoop();
        appData.syncResultData();
        appData.syncExtension();

    }

    /**
     * The GenTeamEntity here is a separate instance from the one in processFontHomeInfo; the two
     * share no state through this class.
     */
    private void syncWebFontEntity() {
        final GenTeamEntity teamEntity = new GenTeamEntity();
        final XmAppData appData = new XmAppData();
        teamEntity.init();
        appData.init();

        teamEntity.syncTeamDataRoster();
        teamEntity.syncAboutTeam();
        teamEntity.syncUserGraph();
        teamEntity.syncConfigTeam();
        teamEntity.syncSearchTeam();
        teamEntity.syncUserTeam();
        appData.syncSensorData();
        appData.noopTask();
        appData.contactStep();

    }

    private void buildLoginNotifyData() {
        final CoreCommonData commonData = new CoreCommonData();
        final XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();

        commonData.idleCommonTickShort();
        commonData.syncAboutChain();
        commonData.syncAppClient();
        commonData.syncTokenOnce();
        appData.idleStep();
        appData.prepareStep();
        appData.processBaseUser();

    }

    /**
     * Called only from onCreate, between buildLoginNotifyData and processFontHomeInfo.
     */
    private void refreshDbSortData() {
        final AuxLoginData loginData = new AuxLoginData();
        final XmAppData appData = new XmAppData();
        loginData.init();
        appData.init();

        loginData.runUserSequence();
        loginData.runConfigSequence();
        loginData.runCommonSequence();
        loginData.runVideoSequence();
        loginData.runConfigShort();
        loginData.idleCycle();
        appData.syncExtension();
        appData.recurseLoop();
        appData.syncBrowserState();
        appData.idleStep();

    }

    /**
     * Last of the onCreate helpers; it finishes before any view id is resolved.
     */
    private void processFontHomeInfo() {
        final GenTeamEntity teamEntity = new GenTeamEntity();
        final XmAppData appData = new XmAppData();
        teamEntity.init();
        appData.init();

        teamEntity.syncConfigTeam();
        teamEntity.syncVideoTeam();
        teamEntity.syncResultTeam();
        appData.contactStep();
        appData.idleStep();

    }
}
