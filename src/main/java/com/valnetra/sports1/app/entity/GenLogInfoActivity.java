/*
 * Runs a screen that, when created, calls sixteen private helpers in a fixed order and then wires
 * whatever views it can find by resource name at runtime. Each helper builds a fresh helper object
 * and a fresh XmAppData, calls init on both, and then calls a fixed series of step methods, so no
 * state passes between helpers through this class. The action button gathers the input, checkbox,
 * spinner and radio group values and runs one of two helpers depending on the checkbox. It then
 * shows a summary, stores the type, mode and time in private preferences, and resets the status
 * after a short delay on a background thread. The retry button reruns one helper, and onResume
 * runs a helper and shows the last stored action from the same preferences file.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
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

public class GenLogInfoActivity extends Activity {
    /**
     * In every helper, both init calls come before any step call. The step calls then run in the
     * listed order on the calling thread, which here is always the main thread. This helper also
     * runs from onResume and from the action button when the checkbox is ticked.
     */
    private void createThemeLogList() {
        BaseFeedbackData d = new BaseFeedbackData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.emptyStepE(); d.runWidgetBatch(); d.runModAppBatch();
        d.runNotifyLayoutBatch(); e.syncSensorData(); e.recurseLoop();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button, so its step sequence can run many times in one screen's life.
     */
    private void renderGuideFilterCache() {
        BaseUserData d = new BaseUserData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runChainV(); d.emptyLoopF(); d.runChainT();
        d.runChainE(); d.emptyLoopB(); d.emptyLoopH();
        e.syncSensorData(); e.noopTask(); e.syncCommonData();
    }
    private void attachMapUserCache() {
        BaseFeedbackData d = new BaseFeedbackData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.emptyStepC(); d.runTeamLayoutBatch(); d.runHomeGuideBatch();
        d.emptyStepF(); d.emptyHomeStep(); d.runContactIdle();
        e.guideStep(); e.syncVipProfile();
    }
    private void startStyleSearchInfo() {
        ExtSqlData d = new ExtSqlData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.recurseCommon(); d.configSqlOnce(); d.refreshAudio();
        d.appDataSync(); d.configSqlSync(); e.appResultStep();
        e.processBaseUser(); e.notifyStep(); e.runLogStep();
    }
    private void updateWidgetFeedbackInfo() {
        BaseUtilsData d = new BaseUtilsData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runUtilsP(); d.runUtilsR(); d.runUtilsS();
        d.runUtilsI(); d.runUtilsQ(); e.syncUtilsData();
        e.splashStep(); e.contactStep(); e.syncCommonData();
    }
    private void prepareLayoutLoginData() {
        ModTokenEntity d = new ModTokenEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.idleStepOne(); d.runSearchCheckRound(); d.runHelperAltStep();
        d.runContactStep(); d.retryAuthStep(); e.syncUtilsData();
        e.feedbackStep(); e.processBaseUser();
    }
    private void bindExtensionLogStatus() {
        CoreWidgetEntity d = new CoreWidgetEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.pauseTiny(); d.runCommonSetup(); d.runWebBatch();
        d.runSplashBatch(); d.runAboutBatch(); d.runAboutSetup();
        e.noopTask(); e.feedbackStep();
    }
    private void fetchListGridConfig() {
        ProAudioEntity d = new ProAudioEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runExtensionStep(); d.runSensorStep(); d.runOrderStep();
        d.runAppDataStep(); e.fetchGridStep(); e.contactStep();
        e.processBaseUser(); e.widgetStep();
    }
    private void applyVideoTextDetail() {
        BaseUserData d = new BaseUserData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runChainG(); d.runChainAH(); d.runChainY();
        e.appResultStep(); e.contactStep(); e.syncExtension();
        e.syncVipProfile();
    }
    private void buildUserGraphList() {
        GenXmlData d = new GenXmlData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runTeamXmlChain(); d.runXmlSequence(); d.runOrderLoopChain();
        d.runAuthXmlChain(); d.runWebXmlChain(); e.syncUtilsData();
        e.syncCommonData(); e.idleStep();
    }
    private void updateLayoutSearchData() {
        AuxLoginData d = new AuxLoginData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runCommonSequence(); d.runLayoutSequence(); d.runSearchSequence();
        e.guideStep(); e.componentStep(); e.syncUtilsData();
        e.contactStep();
    }
    private void buildAppSocketList() {
        ExtAppEntity d = new ExtAppEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.pollVipProfile(); d.pollResultStatus(); d.pollGuideStatus();
        d.pollEntityData(); d.pollWebStatus(); e.notifyStep();
        e.appResultStep(); e.syncVipProfile(); e.guideStep();
    }
    private void updateLoginFontList() {
        ExtVideoEntity d = new ExtVideoEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.refreshHelperWord(); d.spinIdleA(); d.refreshBrowserEntity();
        d.spinIdleB(); e.syncUtilsData(); e.modEntityStep();
        e.notifyStep(); e.idleStep();
    }
    private void attachAdapterPluginDetail() {
        ModEntityData d = new ModEntityData();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.warmModCache(); d.warmAppEntity(); d.warmAppData();
        d.syncCoreCommon(); e.recurseLoop(); e.xmlStep();
    }
    private void fetchStatusHtmlList() {
        ModNotifyEntity d = new ModNotifyEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.idleStepTwo(); d.repeatUserSync(); d.repeatLayoutSync();
        e.modEntityStep(); e.componentStep(); e.contactStep();
    }
    private void fetchResultTeamCache() {
        ProHomeEntity d = new ProHomeEntity();
        XmAppData e = new XmAppData();
        d.init(); e.init();
        d.runClientChain(); d.loopOrderData(); d.runFeedbackSync();
        d.idleFiveSecond(); d.runUserChain(); d.runResultChain();
        e.guideStep(); e.noopTask(); e.widgetStep();
        e.syncExtension();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and the view lookups below find nothing. Every view is null-checked, so the screen
        // still opens, just without text or listeners.
        int layoutId = getResources().getIdentifier("gen_activity_log_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenLogInfoActivity", "Layout not found: gen_activity_log_info");
        }
        // getStringExtra gives null when the intent has no "scene" extra, and the text "default"
        // stands in for it in both the log and the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("GenLogInfoActivity",
                "GenLogInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls run on the main thread before any view is looked up, and onCreate
        // has no try block. Unlike the button handlers and onResume, an exception thrown by any
        // step stops the rest of onCreate.
        createThemeLogList();
        renderGuideFilterCache();
        attachMapUserCache();
        startStyleSearchInfo();
        updateWidgetFeedbackInfo();
        prepareLayoutLoginData();
        bindExtensionLogStatus();
        fetchListGridConfig();
        applyVideoTextDetail();
        buildUserGraphList();
        updateLayoutSearchData();
        buildAppSocketList();
        updateLoginFontList();
        attachAdapterPluginDetail();
        fetchStatusHtmlList();
        fetchResultTeamCache();

        // Each id is resolved by name, and 0 means the name is absent. rbAId and rbBId are kept
        // only as numbers to compare against the radio group's checked id, so their buttons are
        // never looked up as views.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view found under that id has the named type. A view of another
        // type makes the cast throw here, outside any try block.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the background thread started by a click can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written below are the same ones onResume reads, which is how
        // the last action survives leaving and returning to the screen.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenLogInfoActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text with "idle" or the last stored
        // action, so the scene text is replaced almost at once.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner gets three fixed options, and with no user choice its selected item is the
        // first, "alpha".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch covers the helper calls, the view reads and the preference
                        // write. A failure there is logged as a warning and the click does nothing
                        // more, so the delayed reset thread is not started.
                        try {
                            // Each value has a fallback for a missing view: an empty string,
                            // false, "none" and View.NO_ID.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            int modeSel = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked. That matches neither rb_a nor rb_b, so the result is
                            // "none". For example, with rb_b checked the result is "B".
                            String mode = modeSel == rbAId ? "A" : (modeSel == rbBId ? "B" : "none");

                            if (enabled) {
                                createThemeLogList();
                            } else {
                                renderGuideFilterCache();
                            }
                            if (tv != null) {
                                // For example, with input "hi", the box ticked, "beta" chosen and
                                // rb_a checked, the text reads "Action: hi enable=true type=beta
                                // mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply queues the write and returns without waiting. Because the
                            // stored time is greater than 0, the next onResume shows the "last="
                            // line instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay off the main thread, then reset the status views
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the added part runs from 0 to
                                    // 399 after the cast, and the delay falls between 200 and 599
                                    // ms. An interrupt only cuts the wait short, and the reset is
                                    // still posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through the main-looper handler. Each click starts its
                                    // own thread, and every one of them posts its own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the "Action:" summary and hides the
                                            // progress view that the click showed.
                                            if (tv != null) tv.setText("GenLogInfoActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("GenLogInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only the one helper and sets a fixed status. It does not touch the stored
        // preferences or the progress view.
        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderGuideFilterCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("GenLogInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Because onResume also runs after the first onCreate, createThemeLogList runs twice on
        // launch: once among the sixteen helpers and once here.
        super.onResume();
        try {
            createThemeLogList();
            android.content.SharedPreferences prefs = getSharedPreferences("GenLogInfoActivity", MODE_PRIVATE);
            // The defaults cover a first run with nothing stored. A time of 0 shows "idle". After
            // a click with no radio button checked, the text would read like "last=<millis>
            // type=alpha mode=none".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");

            // The ids and views found in onCreate were locals there, so the status view is looked
            // up by name again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenLogInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
