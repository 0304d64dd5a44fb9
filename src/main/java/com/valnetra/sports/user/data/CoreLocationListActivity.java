/*
 * Runs a screen that, when created, executes eight helper routines in a fixed order and then wires
 * up views that it finds by resource name. Each helper builds fresh data objects, calls init on
 * both, runs a fixed sequence of calls and keeps nothing. The action button reads the text field,
 * checkbox, spinner and radio group, and runs one of two helpers chosen by the checkbox. It then
 * echoes the inputs in the status text, saves type, mode and a timestamp to private preferences,
 * and hides the progress view after a random background delay. onResume reruns one helper and
 * shows what was saved.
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

public class CoreLocationListActivity extends Activity {

    /**
     * Creates a CoreDetailEntity and a CoreOrderData and calls init on each before anything else.
     * It then makes six CoreDetailEntity calls followed by two CoreOrderData calls. Both objects
     * are locals, so each run starts from new instances. It is called from onCreate, from the
     * action button when the checkbox is clear, and from the retry button.
     */
    private void createExtensionMessageData() {
        CoreDetailEntity coreDetailEntity = new CoreDetailEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreDetailEntity.init();
        coreOrderData.init();
        coreDetailEntity.runMapCheck();
        coreDetailEntity.idleTock();
        coreDetailEntity.runGraphRefresh();
        coreDetailEntity.runManagerCheck();
        coreDetailEntity.runAudioCheck();
        coreDetailEntity.idleTick();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshVipClient();
    }

    /**
     * Same shape with a ModMapData: init on both objects, six ModMapData calls, then three
     * CoreOrderData calls. It is called only from onCreate, fourth in the sequence.
     */
    private void initBrowserGridData() {
        ModMapData modMapData = new ModMapData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modMapData.init();
        coreOrderData.init();
        modMapData.runConfigPass();
        modMapData.runThemePass();
        modMapData.runConfigSetup();
        modMapData.runThemeSetup();
        modMapData.runFeedbackPass();
        modMapData.warmUpShort();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Initializes an XmManagerEntity and a CoreOrderData, then runs five XmManagerEntity calls and
     * three CoreOrderData calls. It is called once, seventh, from onCreate.
     */
    private void initSplashFeedbackDetail() {
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();
        xmManagerEntity.runResultCycle();
        xmManagerEntity.spinEmptyA();
        xmManagerEntity.runSocketCycle();
        xmManagerEntity.runClientPrep();
        xmManagerEntity.runDbCycle();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Initializes a BaseVideoData and a CoreOrderData, then makes five BaseVideoData calls and two
     * CoreOrderData calls. It is called first in onCreate, on every onResume, and from the action
     * button when the checkbox is ticked.
     */
    private void loadClientTokenDetail() {
        BaseVideoData baseVideoData = new BaseVideoData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseVideoData.init();
        coreOrderData.init();
        baseVideoData.loadGridRows();
        baseVideoData.refreshPrivacyTwice();
        baseVideoData.notifyCoreStatus();
        baseVideoData.notifyUserEvent();
        baseVideoData.refreshCacheTwice();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.syncProPrivacy();
    }

    /**
     * Reuses the CoreDetailEntity pattern with four entity calls and four CoreOrderData calls. It
     * is the last helper that onCreate runs.
     */
    private void prepareHelperScoreData() {
        CoreDetailEntity coreDetailEntity = new CoreDetailEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreDetailEntity.init();
        coreOrderData.init();
        coreDetailEntity.runGraphCheck();
        coreDetailEntity.runGroupCheck();
        coreDetailEntity.runAudioCheck();
        coreDetailEntity.idleTock();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Initializes an XmReportData and a CoreOrderData, then makes six XmReportData calls and two
     * CoreOrderData calls. onCreate calls it fifth.
     */
    private void setupAppHelpList() {
        XmReportData xmReportData = new XmReportData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmReportData.init();
        coreOrderData.init();
        xmReportData.reportAppEntity();
        xmReportData.updateGraphEntity();
        xmReportData.processReportStep();
        xmReportData.syncClientData();
        xmReportData.syncExtHtml();
        xmReportData.reportAppSearch();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Uses its own CoreDetailEntity, separate from the other helpers, with five entity calls in a
     * different order, followed by three CoreOrderData calls.
     */
    private void setupOrderComponentCache() {
        CoreDetailEntity coreDetailEntity = new CoreDetailEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreDetailEntity.init();
        coreOrderData.init();
        coreDetailEntity.runMapCheck();
        coreDetailEntity.runGroupCheck();
        coreDetailEntity.runGraphRefresh();
        coreDetailEntity.runDetailCheck();
        coreDetailEntity.runAudioCheck();
        coreOrderData.syncExtHtml();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * Initializes a CoreNotifyEntity and a CoreOrderData, then makes three entity calls and four
     * CoreOrderData calls. It runs third in onCreate.
     */
    private void startModuleLayoutData() {
        CoreNotifyEntity coreNotifyEntity = new CoreNotifyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreNotifyEntity.init();
        coreOrderData.init();
        coreNotifyEntity.refreshVipMessage();
        coreNotifyEntity.refreshCorePrivacyAlt();
        coreNotifyEntity.refreshGenCommon();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshVipClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case only an error is
        // logged and the activity continues without a content view, so each later findViewById
        // yields null and every view branch below is skipped.
        int coreLocationListActivityResId = getResources().getIdentifier("core_activity_location_list", "layout", getPackageName());
        if (coreLocationListActivityResId != 0) {
            setContentView(coreLocationListActivityResId);
        } else {
            Log.e("CoreLocationListActivity", "Layout not found: core_activity_location_list");
        }
        // scene stays null when there is no intent or no "scene" extra, and null is shown as
        // "default" in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreLocationListActivity", "CoreLocationListActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread before any view is wired, so all
        // their work is done before the setup below starts.
        loadClientTokenDetail();
        createExtensionMessageData();
        startModuleLayoutData();
        initBrowserGridData();
        setupAppHelpList();
        setupOrderComponentCache();
        initSplashFeedbackDetail();
        prepareHelperScoreData();
        // Views are resolved by name; a missing id yields 0 and the view is skipped
        final int btnActionResId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusResId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressResId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputResId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableResId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryResId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeResId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeResId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAResId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBResId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (tvStatusResId != 0) ? (TextView) findViewById(tvStatusResId) : null;
        final View progress = (progressResId != 0) ? findViewById(progressResId) : null;
        final EditText et = (etInputResId != 0) ? (EditText) findViewById(etInputResId) : null;
        final CheckBox cb = (cbEnableResId != 0) ? (CheckBox) findViewById(cbEnableResId) : null;
        final Spinner spType = (spTypeResId != 0) ? (Spinner) findViewById(spTypeResId) : null;
        final RadioGroup rg = (rgModeResId != 0) ? (RadioGroup) findViewById(rgModeResId) : null;
        // A handler on the main looper lets the worker thread started by the click listener hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The click listener writes to this preferences file and onResume reads from it; the file
        // is named after this class.
        final SharedPreferences sp = getSharedPreferences("CoreLocationListActivity", MODE_PRIVATE);
        // This text is only briefly visible, because onResume runs after onCreate and replaces it
        // with "idle" or the last saved action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The adapter has three fixed entries, and a non-empty spinner starts on the first
            // one, "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionResId != 0) {
            View btn = findViewById(btnActionResId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view has a fallback: empty text, false, and "none" for
                            // type and for mode.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and leaves mode at "none". Checking rb_b gives
                            // "B".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAResId) {
                                mode = "A";
                            } else if (checkedId == rbBResId) {
                                mode = "B";
                            }
                            if (enabled) {
                                loadClientTokenDetail();
                            } else {
                                createExtensionMessageData();
                            }
                            if (tv != null) {
                                // Example: input "x", box ticked, "beta" selected and rb_a checked
                                // gives "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns at once. onResume treats any
                            // last_action_ts above 0 as a saved action.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay runs from 200 to
                                        // 599 ms. A draw of 0.5 gives 200 + 200 = 400 ms.
                                        int ms = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the wait short, and this reset is
                                    // still posted, so the progress view is hidden either way.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("CoreLocationListActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the helper or a view read ends the click here with
                            // a warning. Every step after the failure, including the preference
                            // write, is skipped.
                            Log.w("CoreLocationListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs the same helper as an unticked action and sets "Retry". It saves no
        // preferences and does not touch the progress view.
        if (btnRetryResId != 0) {
            View btnRetry = findViewById(btnRetryResId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createExtensionMessageData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreLocationListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on each return to the foreground, including right after onCreate, and so overwrites
        // the scene text set there.
        super.onResume();
        try {
            loadClientTokenDetail();
            SharedPreferences sp = getSharedPreferences("CoreLocationListActivity", MODE_PRIVATE);
            // The defaults 0 and "" apply when nothing has been saved yet, and that case falls
            // through to "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusResId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again because onCreate holds it only in locals.
            TextView tv = (tvStatusResId != 0) ? (TextView) findViewById(tvStatusResId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("CoreLocationListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
