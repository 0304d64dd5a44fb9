/*
 * An Android activity that shows a layout found by resource name, runs fifteen helper routines in
 * a fixed order during creation, and then wires an action button and a retry button to optional
 * views. Each helper creates new instances of two classes, calls init on both, then calls a fixed
 * list of their methods, and keeps nothing after it returns. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two helpers, and saves the type, the mode and a
 * timestamp to private SharedPreferences. It also shows a progress view, which a background thread
 * hides after a random delay by posting to a main-looper Handler. onResume reads the saved values
 * back into the status text.
 */
package com.valnetra.sports.baselib.data;

import android.util.Log;

public class AppXmlNetworkActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Activity subclasses must call super.onCreate, or the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Layout is looked up by name; only an error is logged when it is missing
        int layoutId = getResources().getIdentifier("app_activity_xml_network", "layout", getPackageName());
        // getIdentifier returns 0 when no resource matches, so 0 means missing. The activity keeps
        // running without content, which is why every later view lookup must allow for null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppXmlNetworkActivity", "Layout not found: app_activity_xml_network");
        }

        android.content.Intent intent = getIntent();
        String scene = null;
        // getStringExtra returns null when the extra is absent, and the status then shows
        // "default".
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        android.util.Log.d("AppXmlNetworkActivity", "AppXmlNetworkActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously in this order before any view is resolved. Each builds
        // its own objects, and nothing they produce is read by the code below.
        prepareMediaModuleDetail();
        attachColorProfileData();
        setupResultImageData();
        fetchModuleLogList();
        processListPlayerStatus();
        createSortBaseInfo();
        syncUtilsPluginDetail();
        initHomeContactConfig();
        updateViewLoginData();
        attachHelpCacheInfo();
        attachCommonAuthStatus();
        syncAppStatusData();
        refreshTeamEditInfo();
        startLogWidgetDetail();
        fetchMatchSearchStatus();

        // Views are resolved by resource name; a missing id leaves the view null
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are compared with the checked radio button id inside the click handler;
        // an id that does not resolve stays 0.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each id to belong to a widget of the matching type; a different type
        // throws ClassCastException here, and onCreate does not catch it.
        final android.widget.TextView tvStatus = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cbEnable = checkId != 0 ? (android.widget.CheckBox) findViewById(checkId) : null;
        final android.widget.Spinner spType = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rgMode = radioGroupId != 0 ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same preferences name; both names must match for the saved action to
        // appear.
        final android.content.SharedPreferences prefs = getSharedPreferences("AppXmlNetworkActivity", android.content.Context.MODE_PRIVATE);

        // onResume always runs after onCreate and replaces this text with "idle" or the last saved
        // action, so the scene is visible only until then.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The chosen entry is what gets saved as last_type, so changing these strings changes
            // the stored values.
            String[] types = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }


        // The click listener is attached only when the id resolves and the view exists; the final
        // aliases are captured by the anonymous listener.
        if (actionId != 0) {
            final android.widget.EditText et = etInput;
            final android.widget.CheckBox cb = cbEnable;
            final android.widget.Spinner spnType = spType;
            final android.widget.RadioGroup rg = rgMode;
            final android.widget.TextView tv = tvStatus;
            final android.view.View pv = progressView;
            android.view.View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing input field yields an empty value rather than an
                            // exception.
                            String value = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String typeSel = "none";
                            if (spnType != null && spnType.getSelectedItem() != null) {
                                typeSel = spnType.getSelectedItem().toString();
                            }
                            String modeSel = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, giving
                            // mode "none". With rg null, checked is 0; that equals rbAId when rb_a
                            // did not resolve, which gives mode "A".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) modeSel = "A"; else if (checked == rbBId) modeSel = "B";

                            // The enable checkbox selects which chain runs
                            if (flag) {
                                // Runs the same helper that onCreate and onResume also call.
                                prepareMediaModuleDetail();
                            } else {
                                attachColorProfileData();
                            }
                            if (tv != null) {
                                // Example: input "abc", box checked, spinner on "beta", rb_a
                                // checked gives "Action: abc enable=true type=beta mode=A".
                                tv.setText("Action: " + value + " enable=" + flag + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (pv != null) pv.setVisibility(android.view.View.VISIBLE);

                            // Persist lightweight state
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate delayed load, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may be changed only on the thread that created them,
                                    // so the reset goes through the main-looper Handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AppXmlNetworkActivity ready");
                                            if (pv != null) pv.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppXmlNetworkActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            // Retry runs only attachColorProfileData and sets the text; it leaves the preferences
            // and the progress view as they are.
            android.view.View retry = findViewById(retryId);
            if (retry != null) {
                final android.widget.TextView tv = tvStatus;
                retry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            attachColorProfileData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppXmlNetworkActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground, so this helper runs
        // again each time.
        try {
            prepareMediaModuleDetail();
            android.content.SharedPreferences prefs = getSharedPreferences("AppXmlNetworkActivity", android.content.Context.MODE_PRIVATE);
            // The defaults 0 and "" apply when nothing has been saved, and a zero timestamp
            // selects "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views in locals, not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                // Example: lastTs 1234, type "gamma", mode "B" gives "last=1234 type=gamma
                // mode=B".
                tvStatus.setText(lastTs > 0L ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppXmlNetworkActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper calls init on both new objects before any other method, and both objects are
     * dropped on return. This one runs from onCreate, from each onResume, and from the action
     * button when the checkbox is checked.
     */
    private void prepareMediaModuleDetail() {
        ProResultEntity resultRef = new ProResultEntity(); AppMatchEntity syncRef = new AppMatchEntity(); resultRef.init(); syncRef.init(); resultRef.warmUpBuffer(); resultRef.pollBuffer(); resultRef.runSettingFlow(); resultRef.flushTermsPipeline(); syncRef.refreshLayoutData(); syncRef.loadSql();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void attachColorProfileData() {
        ProHelperEntity helperRef = new ProHelperEntity(); AppMatchEntity syncRef = new AppMatchEntity(); helperRef.init(); syncRef.init(); helperRef.warmupStepF(); helperRef.warmupStepE(); helperRef.searchXdChain(); helperRef.termsChain(); helperRef.styleChain(); syncRef.refreshLayoutData(); syncRef.refreshSettingData(); syncRef.refreshImageData(); syncRef.waitLong();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void setupResultImageData() {
        ModBrowserData browserModRef = new ModBrowserData(); AppMatchEntity syncRef = new AppMatchEntity(); browserModRef.init(); syncRef.init(); browserModRef.syncReportPipeline(); browserModRef.syncSearchStore(); browserModRef.syncMediaReport(); browserModRef.idleWaitPair(); syncRef.syncAppData(); syncRef.refreshSqlEntity();
    }

    private void fetchModuleLogList() {
        ProSqlEntity sqlRef = new ProSqlEntity(); AppMatchEntity syncRef = new AppMatchEntity(); sqlRef.init(); syncRef.init(); sqlRef.runSqlChain(); sqlRef.refreshSqlState(); sqlRef.flushSqlQueue(); syncRef.waitMore(); syncRef.waitLonger();
    }

    /**
     * Like most helpers, this one is reached only from onCreate, so changes here affect startup
     * alone.
     */
    private void processListPlayerStatus() {
        GenResultData dataRef = new GenResultData(); AppMatchEntity syncRef = new AppMatchEntity(); dataRef.init(); syncRef.init(); dataRef.runAppMainResult(); dataRef.runStyleNotifyResult(); dataRef.runSqlResult(); dataRef.runMainResult(); syncRef.refreshSetting(); syncRef.refreshAuxData(); syncRef.waitMore(); syncRef.refreshMedia();
    }

    private void createSortBaseInfo() {
        ExtImageData extRef = new ExtImageData(); AppMatchEntity syncRef = new AppMatchEntity(); extRef.init(); syncRef.init(); extRef.runExtensionChain(); extRef.runTermsChain(); extRef.runHelperChain(); syncRef.refreshProfile(); syncRef.refreshReportData(); syncRef.syncProfile();
    }

    private void syncUtilsPluginDetail() {
        ProManagerData mgrRef = new ProManagerData(); AppMatchEntity syncRef = new AppMatchEntity(); mgrRef.init(); syncRef.init(); mgrRef.refreshMatchState(); mgrRef.reloadSettings(); mgrRef.refreshMainState(); mgrRef.refreshLayouts(); mgrRef.refreshSettingsState(); syncRef.refreshLayout(); syncRef.waitBriefly(); syncRef.loadSql(); syncRef.refreshSql();
    }

    private void initHomeContactConfig() {
        // Uses a new ExtImageData, separate from the one in createSortBaseInfo, and calls a
        // different set of its methods.
        ExtImageData extRef = new ExtImageData(); AppMatchEntity syncRef = new AppMatchEntity(); extRef.init(); syncRef.init(); extRef.spinWaitFive(); extRef.recurseSearch(); extRef.runSettingsChain(); extRef.runAuxExtChain(); syncRef.waitLong(); syncRef.waitMedium(); syncRef.refreshSql();
    }

    private void updateViewLoginData() {
        AuxPrivacyEntity prvRef = new AuxPrivacyEntity(); AppMatchEntity syncRef = new AppMatchEntity(); prvRef.init(); syncRef.init(); prvRef.applySettings(); prvRef.pauseBriefly(); prvRef.syncOrders(); prvRef.flushReports(); prvRef.prepareMatches(); prvRef.exportReport(); syncRef.refreshMapCache(); syncRef.refreshAuxData();
    }

    private void attachHelpCacheInfo() {
        BaseLayoutData layoutRef = new BaseLayoutData(); AppMatchEntity syncRef = new AppMatchEntity(); layoutRef.init(); syncRef.init(); layoutRef.runCascadeB(); layoutRef.runCascadeA(); layoutRef.emptyLoopOne(); layoutRef.runSyncPairsC(); syncRef.syncProfile(); syncRef.waitBriefly(); syncRef.refreshImage(); syncRef.waitTriple();
    }

    private void attachCommonAuthStatus() {
        // Calls termsChain and styleChain in the same order as attachColorProfileData, on its own
        // ProHelperEntity instance.
        ProHelperEntity helperRef = new ProHelperEntity(); AppMatchEntity syncRef = new AppMatchEntity(); helperRef.init(); syncRef.init(); helperRef.termsChain(); helperRef.styleChain(); helperRef.profilePzChain(); syncRef.refreshBaseData(); syncRef.refreshImageCache(); syncRef.refreshAuthStatus();
    }

    private void syncAppStatusData() {
        ProMainEntity mainRef = new ProMainEntity(); AppMatchEntity syncRef = new AppMatchEntity(); mainRef.init(); syncRef.init(); mainRef.idleTick(); mainRef.refreshLogs(); mainRef.syncNotifications(); mainRef.reloadBrowserModule(); mainRef.flushMessages(); mainRef.updateSql(); syncRef.refreshReport(); syncRef.refreshSqlDeep(); syncRef.syncProfile();
    }

    private void refreshTeamEditInfo() {
        BaseImageData baseRef = new BaseImageData(); AppMatchEntity syncRef = new AppMatchEntity(); baseRef.init(); syncRef.init(); baseRef.pauseR(); baseRef.pauseQ(); baseRef.resultImages(); baseRef.messageSpin(); baseRef.pauseN(); baseRef.messageImages(); syncRef.waitLonger(); syncRef.syncReport(); syncRef.refreshMedia();
    }

    private void startLogWidgetDetail() {
        ProMessageEntity msgRef = new ProMessageEntity(); AppMatchEntity syncRef = new AppMatchEntity(); msgRef.init(); syncRef.init(); msgRef.refreshBaseMessages(); msgRef.idleFrame5(); msgRef.refreshAuthMessages(); msgRef.refreshResultState(); syncRef.waitShortly(); syncRef.waitMedium(); syncRef.refreshProfile(); syncRef.refreshAuxSql();
    }

    private void fetchMatchSearchStatus() {
        // The last helper in onCreate; the view lookups and listener setup begin only after it
        // returns.
        ProExtensionData extRef = new ProExtensionData(); AppMatchEntity syncRef = new AppMatchEntity(); extRef.init(); syncRef.init(); extRef.syncMatchChain(); extRef.applySettingChain(); extRef.syncSqlEntityTwice(); extRef.layoutBaseChain(); extRef.authChainStart(); extRef.flushMessageTwice(); syncRef.syncAppData(); syncRef.refreshBaseFlow();
    }
}
