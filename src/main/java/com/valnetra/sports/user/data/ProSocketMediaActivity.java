/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any of them
 * may be missing and each is null-checked before use. onCreate runs ten private helper routines in
 * a fixed order, then wires an action button and a retry button. Each helper builds fresh helper
 * objects, calls init on them and then runs a fixed series of their methods. The action button
 * reads the text input, checkbox, spinner and radio group, shows a summary and a progress view,
 * and saves type, mode and a timestamp to private SharedPreferences. onResume reads those same
 * keys back to show the last action.
 */
package com.valnetra.sports.user.data;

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

public class ProSocketMediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout by that name; the screen then
        // gets no content view, and the widget lookups below are all guarded by null checks.
        final int layoutId = getResources().getIdentifier("pro_activity_socket_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProSocketMediaActivity", "Layout not found: pro_activity_socket_media");
        }
        // scene stays null when there is no intent or the extra is absent; it is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProSocketMediaActivity", "ProSocketMediaActivity created, scene=" + (scene != null ? scene : "default"));
        // Each helper creates its own local objects, so no state passes from one helper to the
        // next; only the call order ties them together.
        prepareSettingExtensionList();
        attachBrowserApiInfo();
        renderImageSocketInfo();
        renderLogDetailEntity();
        initDataTokenData();
        setupChatAudioCache();
        renderXmlMapConfig();
        fetchScoreSortEntity();
        bindTokenCoreInfo();
        fetchTeamEntityDetail();
        // An id of 0 means no view by that name exists in the package; the matching widget below
        // is then left null rather than looked up.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match what
        // onResume reads, or the last action is lost on resume.
        final SharedPreferences prefs = getSharedPreferences("ProSocketMediaActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text with either "idle" or the
        // saved action, so the scene name is replaced at once.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The three fixed labels are the only values the spinner can offer; the selected one
            // is saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            View viewAction = findViewById(idAction);
            if (viewAction != null) {
                viewAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: an empty input, enabled
                            // false, and "none" for type and mode.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeVal = spType.getSelectedItem().toString();
                            }
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither radio id and leaves mode as "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == idRadioA) {
                                modeVal = "A";
                            } else if (checkedId == idRadioB) {
                                modeVal = "B";
                            }

                            // The checkbox picks the helper: checked runs
                            // prepareSettingExtensionList, unchecked runs attachBrowserApiInfo,
                            // the same one the retry button runs.
                            if (enabled) {
                                prepareSettingExtensionList();
                            } else {
                                attachBrowserApiInfo();
                            }

                            if (tv != null) {
                                // For example, input "abc", box checked, "beta" selected and rb_b
                                // checked shows "Action: abc enable=true type=beta mode=B".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume already sees these values.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay, then restore the status on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the sleep is 200 to 599
                                        // ms; a draw of 0.5 gives 200 + 200 = 400 ms. An interrupt
                                        // only cuts the wait short, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProSocketMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception raised while handling the click is logged here, and
                            // the views stay as the handler last left them.
                            Log.w("ProSocketMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View viewRetry = findViewById(idRetry);
            if (viewRetry != null) {
                viewRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs attachBrowserApiInfo, whatever the checkbox state
                            // is.
                            attachBrowserApiInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProSocketMediaActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume follows onCreate, prepareSettingExtensionList runs twice on first
            // launch, once from each method.
            prepareSettingExtensionList();
            SharedPreferences prefs = getSharedPreferences("ProSocketMediaActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action was ever saved, selects the
            // "idle" text below; any positive value shows the saved type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the widget references from onCreate
            // were locals and are not kept.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProSocketMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Inits one AuxUserEntity and one CoreOrderData, then runs six AuxUserEntity steps followed by
     * two CoreOrderData steps. Called from onCreate, from onResume and from the action button when
     * the checkbox is on.
     */
    private void prepareSettingExtensionList() {
        AuxUserEntity bindAuxUserEntity = new AuxUserEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        bindAuxUserEntity.init();
        reactOrderData.init();
        bindAuxUserEntity.runVideoCnxPair();
        bindAuxUserEntity.runCoreDetailPair();
        bindAuxUserEntity.idleWaitE();
        bindAuxUserEntity.runVipClientPair();
        bindAuxUserEntity.runAuxDbEntityPair();
        bindAuxUserEntity.runBaseSocketPair();
        reactOrderData.syncExtHtml();
        reactOrderData.refreshProSearch();
    }
    /**
     * Inits a CoreHelpData and a CoreOrderData, runs three CoreHelpData steps and then four
     * CoreOrderData steps. Called from onCreate, from the retry button and from the action button
     * when the checkbox is off.
     */
    private void attachBrowserApiInfo() {
        CoreHelpData bindCoreHelpData = new CoreHelpData();
        CoreOrderData reactOrderData = new CoreOrderData();
        bindCoreHelpData.init();
        reactOrderData.init();
        bindCoreHelpData.syncVipCache();
        bindCoreHelpData.syncXmManagerBatch();
        bindCoreHelpData.syncAppConfig();
        reactOrderData.idleLoopEleven();
        reactOrderData.refreshAppSearchAlt();
        reactOrderData.refreshAuxUserAlt();
        reactOrderData.idleLoopThirteen();
    }
    /**
     * Inits an AppConfigEntity and a CoreOrderData, then runs four AppConfigEntity steps before
     * two CoreOrderData refreshes; runs only from onCreate.
     */
    private void renderImageSocketInfo() {
        AppConfigEntity reactAppConfigEntity = new AppConfigEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        reactAppConfigEntity.init();
        reactOrderData.init();
        reactAppConfigEntity.prepareImageData();
        reactAppConfigEntity.loadXmFile();
        reactAppConfigEntity.loadOrderCache();
        reactAppConfigEntity.clearResultBuffer();
        reactOrderData.refreshAuxUserAlt();
        reactOrderData.refreshAppSearchAlt();
    }
    /**
     * Here CoreOrderData is inited before ExtLocationEntity, and its six steps all finish before
     * the three ExtLocationEntity steps start.
     */
    private void renderLogDetailEntity() {
        CoreOrderData reactOrderData = new CoreOrderData();
        ExtLocationEntity callExtLocationEntity = new ExtLocationEntity();
        reactOrderData.init();
        callExtLocationEntity.init();
        reactOrderData.idleLoopEleven();
        reactOrderData.syncProPrivacy();
        reactOrderData.idleLoopThirteen();
        reactOrderData.refreshProSearch();
        reactOrderData.refreshXmReportAlt();
        reactOrderData.refreshAppSearchAlt();
        callExtLocationEntity.runPrivacyOnce();
        callExtLocationEntity.runEmptyFive();
        callExtLocationEntity.runReportThree();
    }
    /**
     * Runs the five ExtFeedbackEntity steps in a fixed order, then three CoreOrderData steps.
     */
    private void initDataTokenData() {
        ExtFeedbackEntity reactExtFeedbackEntity = new ExtFeedbackEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        reactExtFeedbackEntity.init();
        reactOrderData.init();
        reactExtFeedbackEntity.waitShortPause();
        reactExtFeedbackEntity.runImagePass();
        reactExtFeedbackEntity.runSocketBatchPass();
        reactExtFeedbackEntity.runLocationFlowPass();
        reactExtFeedbackEntity.runChartPass();
        reactOrderData.pollAppConfig();
        reactOrderData.pollExtFeedback();
        reactOrderData.refreshVipClient();
    }
    /**
     * The three search passes run first, second, third in that order before the two CoreOrderData
     * steps.
     */
    private void setupChatAudioCache() {
        AppSearchEntity reactAppSearchEntity = new AppSearchEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        reactAppSearchEntity.init();
        reactOrderData.init();
        reactAppSearchEntity.runSearchFirstPass();
        reactAppSearchEntity.runSearchSecondPass();
        reactAppSearchEntity.runSearchThirdPass();
        reactOrderData.refreshAuxUserAlt();
        reactOrderData.idleLoopThirteen();
    }
    /**
     * Four ModComponentEntity steps run, then four CoreOrderData steps, each on objects built and
     * inited just above.
     */
    private void renderXmlMapConfig() {
        ModComponentEntity callModComponentEntity = new ModComponentEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        callModComponentEntity.init();
        reactOrderData.init();
        callModComponentEntity.runClientBatch();
        callModComponentEntity.runVideoBatch();
        callModComponentEntity.runReportChain();
        callModComponentEntity.idleWaitG();
        reactOrderData.syncAuxUser();
        reactOrderData.refreshVipClient();
        reactOrderData.refreshGenGraph();
        reactOrderData.refreshAuxUserAlt();
    }
    /**
     * Runs six CoreHelpData steps, ending with syncVipCache, which attachBrowserApiInfo also
     * calls; then three CoreOrderData steps.
     */
    private void fetchScoreSortEntity() {
        CoreHelpData bindCoreHelpData = new CoreHelpData();
        CoreOrderData reactOrderData = new CoreOrderData();
        bindCoreHelpData.init();
        reactOrderData.init();
        bindCoreHelpData.idleTickC();
        bindCoreHelpData.queryAuxDb();
        bindCoreHelpData.syncCoreManager();
        bindCoreHelpData.refreshModComponent();
        bindCoreHelpData.renderGenGraph();
        bindCoreHelpData.syncVipCache();
        reactOrderData.refreshProSearch();
        reactOrderData.pollExtFeedback();
        reactOrderData.refreshAuxUserAlt();
    }
    /**
     * Runs four ModVideoEntity steps, starting with pushSocketUpdate and ending with
     * flushSocketState, then three CoreOrderData steps.
     */
    private void bindTokenCoreInfo() {
        ModVideoEntity bindModVideoEntity = new ModVideoEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        bindModVideoEntity.init();
        reactOrderData.init();
        bindModVideoEntity.pushSocketUpdate();
        bindModVideoEntity.loadLocationInfo();
        bindModVideoEntity.rebuildReportState();
        bindModVideoEntity.flushSocketState();
        reactOrderData.syncProPrivacy();
        reactOrderData.refreshVipClient();
        reactOrderData.pollExtFeedback();
    }
    /**
     * The last helper onCreate runs before the buttons are wired: four ExtGroupEntity steps, then
     * four CoreOrderData steps.
     */
    private void fetchTeamEntityDetail() {
        ExtGroupEntity callExtGroupEntity = new ExtGroupEntity();
        CoreOrderData reactOrderData = new CoreOrderData();
        callExtGroupEntity.init();
        reactOrderData.init();
        callExtGroupEntity.runMessageChain();
        callExtGroupEntity.runReportChain();
        callExtGroupEntity.spinThree();
        callExtGroupEntity.runClientChain();
        reactOrderData.refreshProSearch();
        reactOrderData.idleLoopEleven();
        reactOrderData.pollAppConfig();
        reactOrderData.refreshVipClient();
    }

}
