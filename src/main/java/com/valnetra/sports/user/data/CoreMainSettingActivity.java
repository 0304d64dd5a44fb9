/*
 * Runs a screen that, when created, executes all thirteen of its helper routines in a fixed order
 * and then wires up views found by resource name. Each helper builds a fresh data object plus a
 * CoreOrderData, calls init on both, runs a fixed call sequence and keeps nothing. The action
 * button collects text, checkbox, spinner and radio-group state, and runs initSocketFontConfig or
 * buildModuleHelpList depending on the checkbox. It then shows the state, saves type, mode and
 * time to private preferences, and hides the progress view after a random delay. onResume reruns
 * initSocketFontConfig and displays the saved values.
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

public class CoreMainSettingActivity extends Activity {

    /**
     * Initializes an XmReportData and a CoreOrderData, then makes six XmReportData calls and two
     * CoreOrderData calls. It is the last of the thirteen helpers onCreate runs, and no other
     * method calls it.
     */
    private void attachSortGridData() {
        XmReportData xmReportData = new XmReportData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmReportData.init();
        coreOrderData.init();
        xmReportData.idleTickA();
        xmReportData.writeVipMessage();
        xmReportData.updateGraphEntity();
        xmReportData.reportAppEntity();
        xmReportData.updateAppConfig();
        xmReportData.reportBaseSocket();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Initializes an XmGridData and a CoreOrderData, then makes six XmGridData calls followed by
     * three CoreOrderData calls. The objects are locals, so nothing carries over between runs.
     * onCreate calls it twelfth.
     */
    private void bindMatchAppConfig() {
        XmGridData xmGridData = new XmGridData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmGridData.init();
        coreOrderData.init();
        xmGridData.runGenSettingCycle();
        xmGridData.runGridCycle();
        xmGridData.runAppSearchCycle();
        xmGridData.runGenCommonCycle();
        xmGridData.runXmManagerCycle();
        xmGridData.runProEntityCycle();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Initializes a CorePrivacyEntity and a CoreOrderData, then makes six entity calls and two
     * CoreOrderData calls. It runs seventh in onCreate.
     */
    private void bindWidgetMapData() {
        CorePrivacyEntity corePrivacyEntity = new CorePrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        corePrivacyEntity.init();
        coreOrderData.init();
        corePrivacyEntity.refreshProOrder();
        corePrivacyEntity.refreshExtVideo();
        corePrivacyEntity.refreshVipMessage();
        corePrivacyEntity.refreshModComponent();
        corePrivacyEntity.refreshCoreHelp();
        corePrivacyEntity.idleLoopFourteen();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopEleven();
    }

    /**
     * Initializes a ModAdapterData and a CoreOrderData, then makes three ModAdapterData calls and
     * four CoreOrderData calls. It is called second in onCreate, from the action button when the
     * checkbox is clear, and from the retry button, each time on the main thread with new
     * instances.
     */
    private void buildModuleHelpList() {
        ModAdapterData modAdapterData = new ModAdapterData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modAdapterData.init();
        coreOrderData.init();
        modAdapterData.syncCoreUsers();
        modAdapterData.syncXmGrid();
        modAdapterData.notifyCoreNotify();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopThirteen();
        coreOrderData.idleLoopEleven();
    }

    /**
     * Initializes an AuxUserEntity and a CoreOrderData, then makes three entity calls and three
     * CoreOrderData calls. It runs eighth in onCreate.
     */
    private void buildSearchToolsData() {
        AuxUserEntity auxUserEntity = new AuxUserEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxUserEntity.init();
        coreOrderData.init();
        auxUserEntity.idleWaitF();
        auxUserEntity.runServerConfigPair();
        auxUserEntity.runProEntityAlt();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshProSearch();
    }

    /**
     * Initializes an ExtLocationEntity and a CoreOrderData, then makes five entity calls followed
     * by four CoreOrderData calls. onCreate calls it third.
     */
    private void fetchViewThemeDetail() {
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extLocationEntity.init();
        coreOrderData.init();
        extLocationEntity.runLogFive();
        extLocationEntity.runEmptyFive();
        extLocationEntity.runConfigOnce();
        extLocationEntity.runManagerTwice();
        extLocationEntity.runHtmlTwice();
        coreOrderData.idleLoopTwelve();
        coreOrderData.idleLoopThirteen();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshAuxUserAlt();
    }

    /**
     * Initializes an XmReportData and a CoreOrderData, then makes six XmReportData calls and four
     * CoreOrderData calls. It shares no instance with attachSortGridData, which builds its own
     * XmReportData. It is called first in onCreate, on every onResume, and from the action button
     * when the checkbox is ticked.
     */
    private void initSocketFontConfig() {
        XmReportData xmReportData = new XmReportData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmReportData.init();
        coreOrderData.init();
        xmReportData.writeVipMessage();
        xmReportData.callSearchApi();
        xmReportData.reportAuxPay();
        xmReportData.flushBaseSocket();
        xmReportData.dispatchAuxPay();
        xmReportData.updateAppConfig();
        coreOrderData.idleLoopThirteen();
        coreOrderData.syncExtHtml();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshVipClient();
    }

    /**
     * Initializes a CoreUserData and a CoreOrderData, then makes three CoreUserData calls and two
     * CoreOrderData calls. It runs sixth in onCreate.
     */
    private void loadUtilsMatchConfig() {
        CoreUserData coreUserData = new CoreUserData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreUserData.init();
        coreOrderData.init();
        coreUserData.runDetailPass();
        coreUserData.runAppReportPass();
        coreUserData.waitBriefDelay();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Initializes a ModComponentEntity and a CoreOrderData, then makes four entity calls and two
     * CoreOrderData calls. It runs eleventh in onCreate.
     */
    private void prepareCameraScoreStatus() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        modComponentEntity.init();
        coreOrderData.init();
        modComponentEntity.runComponentStep();
        modComponentEntity.idleWaitA();
        modComponentEntity.runHelpTail();
        modComponentEntity.runManagerChain();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopEleven();
    }

    /**
     * Initializes a CoreHelpData and a CoreOrderData, then makes six CoreHelpData calls followed
     * by four CoreOrderData calls. It runs fifth in onCreate.
     */
    private void processCommonThemeInfo() {
        CoreHelpData coreHelpData = new CoreHelpData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreHelpData.init();
        coreOrderData.init();
        coreHelpData.idleTickC();
        coreHelpData.syncCoreManager();
        coreHelpData.queryAuxDb();
        coreHelpData.syncGenResult();
        coreHelpData.syncModComponentAlt();
        coreHelpData.syncHelpData();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshVipClient();
    }

    /**
     * Initializes a GenResultEntity and a CoreOrderData, then makes five entity calls and two
     * CoreOrderData calls. It runs ninth in onCreate.
     */
    private void renderAdapterSystemDetail() {
        GenResultEntity genResultEntity = new GenResultEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genResultEntity.init();
        coreOrderData.init();
        genResultEntity.runThemeDataChain();
        genResultEntity.pauseShortE();
        genResultEntity.runManagerChain();
        genResultEntity.runResultChain();
        genResultEntity.runMessageChain();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshAuxUserAlt();
    }

    /**
     * Initializes a ProEntityData and a CoreOrderData, then makes three ProEntityData calls and
     * two CoreOrderData calls. It runs tenth in onCreate.
     */
    private void setupHelpListInfo() {
        ProEntityData proEntityData = new ProEntityData();
        CoreOrderData coreOrderData = new CoreOrderData();
        proEntityData.init();
        coreOrderData.init();
        proEntityData.pingEntityThrice();
        proEntityData.pingEntityTwice();
        proEntityData.relayEntityData();
        coreOrderData.syncAuxUser();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Initializes a ModConfigData and a CoreOrderData, then makes five ModConfigData calls and
     * three CoreOrderData calls. It runs fourth in onCreate.
     */
    private void startContactWidgetInfo() {
        ModConfigData modConfigData = new ModConfigData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modConfigData.init();
        coreOrderData.init();
        modConfigData.runEntityChain();
        modConfigData.reloadUserState();
        modConfigData.runMapTail();
        modConfigData.runCommonChain();
        modConfigData.runThemeChain();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopEleven();
        coreOrderData.syncAuxUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout has this name. The activity then logs an error and keeps
        // going with no content view, so the later findViewById calls return null and the view
        // setup is skipped.
        int coreMainSettingActivityResId = getResources().getIdentifier("core_activity_main_setting", "layout", getPackageName());
        if (coreMainSettingActivityResId != 0) {
            setContentView(coreMainSettingActivityResId);
        } else {
            Log.e("CoreMainSettingActivity", "Layout not found: core_activity_main_setting");
        }
        // With no intent or no "scene" extra, scene stays null and "default" is logged and
        // displayed instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreMainSettingActivity", "CoreMainSettingActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen helpers run back to back on the main thread, and each finishes before the
        // next starts. An exception in any of them escapes onCreate, because there is no try block
        // here.
        initSocketFontConfig();
        buildModuleHelpList();
        fetchViewThemeDetail();
        startContactWidgetInfo();
        processCommonThemeInfo();
        loadUtilsMatchConfig();
        bindWidgetMapData();
        buildSearchToolsData();
        renderAdapterSystemDetail();
        setupHelpListInfo();
        prepareCameraScoreStatus();
        bindMatchAppConfig();
        attachSortGridData();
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
        // Background work in the click listener posts to this handler, because views may only be
        // changed on the main looper's thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This private preferences file, named after the class, is written on each action click
        // and read in onResume.
        final SharedPreferences sp = getSharedPreferences("CoreMainSettingActivity", MODE_PRIVATE);
        // onResume, which follows onCreate, overwrites this scene text with "idle" or the last
        // saved action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Three fixed choices; a spinner with items starts on position 0, so the default saved
        // type is "alpha".
        if (spType != null) {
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
                            // Missing views fall back to empty input, false, and "none" for type
                            // and mode, so the status line is always complete.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A radio group with nothing checked reports -1, which equals neither
                            // id, so mode stays "none". Checking rb_a gives "A".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAResId) {
                                mode = "A";
                            } else if (checkedId == rbBResId) {
                                mode = "B";
                            }
                            // The helper runs before any UI change. If it throws, the catch below
                            // logs the failure and neither the status text, the progress view nor
                            // the preferences are updated.
                            if (enabled) {
                                initSocketFontConfig();
                            } else {
                                buildModuleHelpList();
                            }
                            if (tv != null) {
                                // Example: input "abc", box clear, "gamma" selected and nothing
                                // checked gives "Action: abc enable=false type=gamma mode=none".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The three values are saved in one editor commit through apply, which
                            // writes asynchronously. The timestamp is wall-clock milliseconds, and
                            // onResume only shows saved values when it is above 0.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value from 0 to 399, so 200 to
                                        // 599 ms. A random value of 0.25 gives 200 + 100 = 300 ms.
                                        int ms = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted even if the sleep was interrupted, so
                                    // the progress view is always hidden again once the thread
                                    // finishes.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("CoreMainSettingActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreMainSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns buildModuleHelpList and sets "Retry". It writes no preferences and leaves
        // the progress view alone.
        if (btnRetryResId != 0) {
            View btnRetry = findViewById(btnRetryResId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildModuleHelpList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreMainSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the activity comes to the foreground, including right after onCreate, so
        // initSocketFontConfig runs twice during launch: once in onCreate and once here.
        super.onResume();
        try {
            initSocketFontConfig();
            SharedPreferences sp = getSharedPreferences("CoreMainSettingActivity", MODE_PRIVATE);
            // Before any action has been saved these defaults apply, ts is 0, and the status shows
            // "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusResId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // onCreate keeps the status view only in locals, so it is resolved by name again here.
            TextView tv = (tvStatusResId != 0) ? (TextView) findViewById(tvStatusResId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("CoreMainSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
