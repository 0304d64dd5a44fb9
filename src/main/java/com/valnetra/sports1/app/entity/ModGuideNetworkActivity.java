/*
 * Screen that sets its layout and finds its views by name lookup at runtime, so any view may be
 * absent and is then held as null and skipped. onCreate runs fourteen private setup routines in a
 * fixed order, each building fresh helper objects, calling init on both first, then a fixed
 * sequence of their methods; it then wires an action button and a retry button. The action button
 * stores its type, mode and timestamp in private SharedPreferences named after the activity, which
 * onResume reads back to show the last action. The action also shows a progress view and hides it
 * after a random 200 to 599 ms delay, measured on a background thread and posted back through a
 * main-looper Handler.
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

public class ModGuideNetworkActivity extends Activity {
    
    /**
     * Used both as the log tag and as the SharedPreferences file name, so onCreate and onResume
     * read and write the same preferences.
     */
    private final String ACTIVITY_NAME = "ModGuideNetworkActivity";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set content view dynamically using resource identifier
        int layoutId = getResources().getIdentifier("mod_activity_guide_network", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the screen then goes on
        // without a content view, and every later view lookup is guarded against a zero id or null
        // view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(ACTIVITY_NAME, "Layout not found: mod_activity_guide_network");
        }
        
        // Stays null when there is no intent or no "scene" extra; it is then logged and shown as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(ACTIVITY_NAME, ACTIVITY_NAME + " created, scene=" + (scene != null ? scene : "default"));
        
        // Each routine creates its own helper instances, so no two routines share an object; they
        // run once here in this order, and some are run again later by the buttons and onResume.
        bindEntityWebStatus();
        refreshDbXmlEntity();
        updateWebResultConfig();
        refreshModelXmlConfig();
        loadExtensionNetworkInfo();
        createStatusTermsStatus();
        renderServerViewList();
        createChartNetworkEntity();
        buildResultBrowserCache();
        createGuideNetworkDetail();
        updateTermsEntityList();
        fetchPlayerColorDetail();
        fetchFontClientInfo();
        setupHtmlCommonStatus();
        
        // Interactive UI controls (resource-based)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? (View) findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // MODE_PRIVATE file keyed by ACTIVITY_NAME; onResume opens the same file to read what the
        // action button writes.
        final SharedPreferences prefs = getSharedPreferences(ACTIVITY_NAME, MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // The selected label ("alpha", "beta" or "gamma") becomes typeLabel in the action handler.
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
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to fixed defaults: an empty input, enabled
                            // false and type "none".
                            String inputValue = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeLabel = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id, so modeLabel stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String modeLabel = "none";
                            if (checkedId == rbAId) {
                                modeLabel = "A";
                            } else if (checkedId == rbBId) {
                                modeLabel = "B";
                            }

                            // The checkbox decides which setup routine is rerun: checked reruns
                            // bindEntityWebStatus, unchecked reruns refreshDbXmlEntity.
                            if (enabled) {
                                bindEntityWebStatus();
                            } else {
                                refreshDbXmlEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeLabel + " mode=" + modeLabel);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously. These three keys are the ones onResume
                            // reads, and last_action_ts above 0 is what marks that an action has
                            // happened.
                            prefs.edit()
                                .putString("last_type", typeLabel)
                                .putString("last_mode", modeLabel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click starts its own thread. Clicking twice quickly lets the
                            // first thread hide the progress view while the second delay is still
                            // running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. If interrupted, the
                                        // thread skips the rest of the wait and posts at once.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must run on the main thread, so the reset to
                                    // "ready" and the hiding of progress are posted to mainHandler
                                    // instead of done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModGuideNetworkActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception while reading the views, rerunning setup or writing
                            // prefs is only logged; the button stays wired and can be pressed
                            // again.
                            Log.w(ACTIVITY_NAME, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns refreshDbXmlEntity and sets the status text; it writes no preferences
        // and does not touch the progress view.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshDbXmlEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(ACTIVITY_NAME, "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so on a fresh
            // start bindEntityWebStatus runs twice.
            bindEntityWebStatus();
            
            SharedPreferences prefs = getSharedPreferences(ACTIVITY_NAME, MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects the "idle"
            // text. Otherwise the text reads, for example, "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the views found in onCreate were locals of that method and
            // are not kept in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w(ACTIVITY_NAME, "onResume action failed: " + e.getMessage());
        }
    }
    
    /**
     * Like each setup routine below, it calls init on both new helpers before any other method on
     * them, then runs that helper's calls in a fixed order.
     */
    private void bindEntityWebStatus() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();
        commonData.syncHomeEntity();
        commonData.syncUserData();
        commonData.syncWidgetOnce();
        appData.xmlStep();
        appData.syncCommonData();
        appData.webStep();
    }
    
    private void refreshDbXmlEntity() {
        // Called from onCreate, from the action button when the checkbox is clear, and from the
        // retry button, so its helper sequence can run many times per screen.
        BaseAdapterData adapterData = new BaseAdapterData();
        XmAppData appData = new XmAppData();
        adapterData.init();
        appData.init();
        adapterData.idleStepF();
        adapterData.idleStepI();
        adapterData.idleStepH();
        adapterData.pollExtSearchAdapter();
        appData.syncVipProfile();
        appData.syncCommonData();
        appData.idleStep();
    }
    
    private void updateWebResultConfig() {
        XmAppData appData = new XmAppData();
        ExtSearchEntity searchEntity = new ExtSearchEntity();
        appData.init();
        searchEntity.init();
        appData.feedbackStep();
        appData.idleStep();
        appData.webStep();
        searchEntity.syncXmlData();
        searchEntity.waitStep();
        searchEntity.notifySplash();
        searchEntity.loadDb();
    }
    
    private void refreshModelXmlConfig() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();
        componentEntity.syncAuthTwice();
        componentEntity.syncSensorChain();
        componentEntity.idleComponentTick();
        componentEntity.syncBrowserChain();
        componentEntity.syncEntityTwice();
        componentEntity.syncSqlTwice();
        appData.idleStep();
        appData.processBaseUser();
    }
    
    private void loadExtensionNetworkInfo() {
        CoreBrowserEntity browserEntity = new CoreBrowserEntity();
        XmAppData appData = new XmAppData();
        browserEntity.init();
        appData.init();
        browserEntity.syncWebDataTwice();
        browserEntity.idleSplashTick();
        browserEntity.syncOrderDataTwice();
        appData.guideStep();
        appData.syncBrowserState();
        appData.widgetStep();
    }
    
    private void createStatusTermsStatus() {
        AppResultData resultData = new AppResultData();
        XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();
        resultData.runHelperRound();
        resultData.runTeamRound();
        resultData.spinIdleC();
        resultData.spinIdleI();
        resultData.runOrderFeedRound();
        resultData.spinIdleG();
        appData.appResultStep();
        appData.idleStep();
    }
    
    private void renderServerViewList() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();
        commonData.syncClientData();
        commonData.syncExtensionChain();
        commonData.idleCommonWaitLong();
        commonData.syncFeedbackData();
        appData.syncVipProfile();
        appData.syncCommonData();
        appData.syncExtension();
        appData.idleStep();
    }
    
    private void createChartNetworkEntity() {
        ModAppData modAppData = new ModAppData();
        XmAppData appData = new XmAppData();
        modAppData.init();
        appData.init();
        modAppData.runChartInfoChain();
        modAppData.runChartChain();
        modAppData.runSplashHelperChain();
        appData.contactStep();
        appData.syncCommonData();
        appData.splashStep();
        appData.feedbackStep();
    }
    
    private void buildResultBrowserCache() {
        // Runs the heaviest chain here. syncProAudio is reached once directly, twice through
        // warmAppEntity via warmModCache and warmLayoutCache, and twice through warmLayoutCache
        // itself, five times in all, each running syncCoreCommon once.
        ModEntityData entityData = new ModEntityData();
        XmAppData appData = new XmAppData();
        entityData.init();
        appData.init();
        entityData.syncProAudio();
        entityData.warmResultCache();
        entityData.warmAppEntity();
        entityData.warmLayoutCache();
        entityData.prepareSearch();
        appData.noopTask();
        appData.notifyStep();
    }
    
    private void createGuideNetworkDetail() {
        // Six graph calls run before any XmAppData call; the XmAppData steps here run only after
        // the whole graph sequence.
        XmGraphEntity graphEntity = new XmGraphEntity();
        XmAppData appData = new XmAppData();
        graphEntity.init();
        appData.init();
        graphEntity.waitIdle();
        graphEntity.syncContacts();
        graphEntity.fetchHomeBanner();
        graphEntity.sendNotifyBurst();
        graphEntity.showVipWidget();
        graphEntity.performLoginSync();
        appData.recurseLoop();
        appData.modEntityStep();
        appData.xmlStep();
    }
    
    private void updateTermsEntityList() {
        AppResultData resultData = new AppResultData();
        XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();
        resultData.runTeamRound();
        resultData.spinIdleG();
        resultData.runVideoRound();
        resultData.spinIdleH();
        appData.xmlStep();
        appData.noopTask();
        appData.syncVipProfile();
        appData.componentStep();
    }
    
    private void fetchPlayerColorDetail() {
        AppResultData resultData = new AppResultData();
        XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();
        resultData.runWidgetAboutRound();
        resultData.spinIdleC();
        resultData.runComponentRound();
        resultData.spinIdleH();
        resultData.runOrderFeedRound();
        resultData.runOrderRound();
        appData.syncVipProfile();
        appData.colorStep();
    }
    
    private void fetchFontClientInfo() {
        XmResultData xmResultData = new XmResultData();
        XmAppData appData = new XmAppData();
        xmResultData.init();
        appData.init();
        xmResultData.spinFourTimesA();
        xmResultData.runBaseHelperSequence();
        xmResultData.runProDetailSequence();
        xmResultData.runAuxLoginSequence();
        appData.syncExtension();
        appData.splashStep();
        appData.noopTask();
    }
    
    private void setupHtmlCommonStatus() {
        BaseUserData userData = new BaseUserData();
        XmAppData appData = new XmAppData();
        userData.init();
        appData.init();
        userData.runChainZ();
        userData.runChainE();
        userData.runChainAF();
        userData.runChainX();
        userData.runChainAA();
        userData.emptyLoopA();
        appData.feedbackStep();
        appData.noopTask();
        appData.syncResultData();
        appData.notifyStep();
    }

}
