/*
 * Sets up a screen whose layout and views are looked up by resource name at runtime, then runs
 * fifteen private helper routines in a fixed order while the activity is created. Each helper
 * builds a worker object and an AppMatchEntity, calls init on both, and then calls a fixed
 * sequence of their methods. Two buttons are wired up. The action button reads the input,
 * checkbox, spinner and radio group, reruns one helper chosen by the checkbox, shows a summary,
 * and saves type, mode and a timestamp to private preferences. It then hides the progress view
 * after a short background delay. Retry reruns one helper, and onResume reruns another and shows
 * the saved values.
 */
package com.valnetra.sports.baselib.data;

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

/**
 * Has no fields. The only state shared between onCreate, the click handlers and onResume is the
 * private preferences file named after this class. Views are looked up again wherever they are
 * needed.
 */
public class GenToolsGroupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. A missing layout is only logged,
        // and every later view lookup is guarded, so the screen still starts.
        int resId = getResources().getIdentifier("gen_activity_tools_group", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("GenToolsGroupActivity", "Layout not found: gen_activity_tools_group");
        }

        // The scene extra may be absent, leaving tag null. Both the log line and the status text
        // then show "default" in its place.
        String tag = null;
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("scene");
        }
        Log.d("GenToolsGroupActivity", "GenToolsGroupActivity created, scene=" + (tag != null ? tag : "default"));
        // All fifteen helpers run in this order, one after another on the main thread, before any
        // view is bound. Time spent in them delays the screen's first display.
        setupChatAuthCache();
        fetchTermsVideoStatus();
        startModelContactEntity();
        processEntityContactInfo();
        prepareHtmlTermsStatus();
        buildManagerCommonStatus();
        syncStyleMessageList();
        syncSqlUtilsDetail();
        attachFilterStyleList();
        buildWidgetResultEntity();
        loadAppDbConfig();
        initXmlWebList();
        prepareFeedbackContactInfo();
        loadInfoSettingStatus();
        startComponentImageConfig();
        // Each id is 0 if the name is missing. Every later use checks for a non-zero id and a
        // non-null view, so a missing view is skipped rather than causing a failure.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These are final because the anonymous click listeners and runnables below capture them.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableView = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner typeView = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeView = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the background thread started on each action click can post
        // its view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match the ones
        // read in onResume.
        final SharedPreferences prefs = getSharedPreferences("GenToolsGroupActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume always follows onCreate and replaces this text with "idle" or the saved
            // values, unless it fails first.
            statusView.setText(tag != null ? tag : "default");
        }

        if (typeView != null) {
            // Three fixed entries. The first one is selected by default, so the action reports
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: an empty input, enabled
                            // false, and type "none".
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String selectedType = typeView != null && typeView.getSelectedItem() != null ? typeView.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // With no mode group the id is taken as View.NO_ID; otherwise it is the
                            // checked button's id, matched against the two resolved button ids. Any
                            // other id leaves the mode as "none".
                            int checkedId = modeView != null ? modeView.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == radioAId) {
                                modeValue = "A";
                            } else if (checkedId == radioBId) {
                                modeValue = "B";
                            }
                            // The checkbox chooses which helper reruns. Either one runs
                            // synchronously inside the click, before the status text or progress
                            // view changes.
                            if (enabled) {
                                setupChatAuthCache();
                            } else {
                                fetchTermsVideoStatus();
                            }
                            if (statusView != null) {
                                // Example: input "abc", box checked, "beta" selected and rb_b
                                // checked gives "Action: abc enable=true type=beta mode=B".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values. The input
                            // text and the checkbox state are not saved.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread is started on every tap, so rapid taps each schedule
                            // their own reset. The last reset to run leaves "ready" showing.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay ranges from 200 to 599 ms. For example,
                                        // Math.random() returning 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler. It still runs if the sleep
                                    // was interrupted, because the interrupt is ignored.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenToolsGroupActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the synchronous part of the click. Exceptions
                            // thrown inside the started thread or the posted runnable are not
                            // caught here.
                            Log.w("GenToolsGroupActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and sets the text to "Retry". It does
                            // not touch preferences or the progress view.
                            fetchTermsVideoStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenToolsGroupActivity", "Retry failed: " + ex.getMessage());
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
            // This also runs on the first resume, straight after onCreate, so setupChatAuthCache
            // runs twice on startup.
            setupChatAuthCache();
            SharedPreferences prefs = getSharedPreferences("GenToolsGroupActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, so the status shows "idle".
            // Stored values 1000, "beta" and "B" would show "last=1000 type=beta mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because no field keeps the reference from onCreate. The
            // onCreate null checks apply here as well.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("GenToolsGroupActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action click when the box is checked. Each
     * call creates new objects, so no worker state carries over from one call to the next.
     */
    private void setupChatAuthCache() {
        AppProfileEntity worker = new AppProfileEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        // As in every helper, init is called on each object before any of its other methods.
        worker.init();
        syncMessenger.init();

        // All of the worker's calls run before any of the messenger's calls, and each call
        // finishes before the next one starts.
        worker.runReportChain();
        worker.pauseBriefly();
        worker.runCacheChain();
        worker.runNotifyChain();
        worker.idleThree();
        worker.runManagerChain();

        syncMessenger.refreshImageData();
        syncMessenger.waitLonger();
    }

    /**
     * Runs only from onCreate, like every helper except setupChatAuthCache and
     * fetchTermsVideoStatus.
     */
    private void startModelContactEntity() {
        ProExtensionData worker = new ProExtensionData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.layoutBaseChain();
        worker.notifyChainB();
        worker.layoutAppChain();
        worker.warmupStepB();

        syncMessenger.syncExtension();
        syncMessenger.refreshMapData();
        syncMessenger.refreshProfileData();
        syncMessenger.syncReport();
    }

    /**
     * Uses the same pattern with AuxPrivacyEntity: three worker calls, then three on the
     * messenger.
     */
    private void processEntityContactInfo() {
        AuxPrivacyEntity worker = new AuxPrivacyEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.syncOrders();
        worker.syncImages();
        worker.exportReport();

        syncMessenger.refreshProfileInfo();
        syncMessenger.refreshReportData();
        syncMessenger.refreshMapCache();
    }

    private void prepareHtmlTermsStatus() {
        GenMediaEntity worker = new GenMediaEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.runMapSequence();
        worker.runBrowserSequence();
        worker.runIdleStep();
        worker.runMatchFetchSequence();
        worker.runMessageSequence();
        worker.runResultSequence();

        syncMessenger.waitShortly();
        syncMessenger.refreshBaseFlow();
    }

    private void buildManagerCommonStatus() {
        // buildManagerCommonStatus and startComponentImageConfig each create their own
        // ProLogEntity. The two call different selections of its methods, with refreshAppLog and
        // refreshBrowserLog common to both.
        ProLogEntity worker = new ProLogEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.refreshAppLog();
        worker.refreshMediaLog();
        worker.refreshSearchLog();
        worker.refreshBrowserLog();
        worker.refreshHelperLog();
        worker.refreshManagerLog();

        syncMessenger.syncReport();
        syncMessenger.waitShortly();
        syncMessenger.refreshReport();
        syncMessenger.refreshBaseData();
    }

    private void syncStyleMessageList() {
        // syncStyleMessageList is the only helper whose messenger calls are limited to its wait
        // methods.
        ProResultEntity worker = new ProResultEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.processSettingPipeline();
        worker.pollBuffer();
        worker.flushTermsPipeline();
        worker.syncTermsData();
        worker.syncPrivacyFlow();
        worker.runSettingFlow();

        syncMessenger.waitBriefly();
        syncMessenger.waitMore();
        syncMessenger.waitLonger();
    }

    private void syncSqlUtilsDetail() {
        // Creates a ProLayoutEntity, inits it and the messenger, then runs three worker calls
        // followed by four messenger calls.
        ProLayoutEntity worker = new ProLayoutEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.refreshModuleDataLayout();
        worker.refreshReportLayout();
        worker.refreshSqlLayout();

        syncMessenger.syncReport();
        syncMessenger.waitMedium();
        syncMessenger.refreshLayout();
        syncMessenger.refreshMapData();
    }

    private void attachFilterStyleList() {
        // attachFilterStyleList runs its three worker calls, then two messenger calls.
        ExtMessageData worker = new ExtMessageData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.recurseSettings();
        worker.runLayoutBeta();
        worker.spinWaitLong();

        syncMessenger.refreshStyleData();
        syncMessenger.refreshBaseData();
    }

    /**
     * Unlike the other helpers, this one creates and inits the messenger first, and runs all of
     * the messenger's calls before the worker's.
     */
    private void buildWidgetResultEntity() {
        AppMatchEntity syncMessenger = new AppMatchEntity();
        BaseAppData worker = new BaseAppData();

        syncMessenger.init();
        worker.init();

        syncMessenger.syncReport();
        syncMessenger.refreshSettingData();
        syncMessenger.waitShortly();
        syncMessenger.waitLong();
        syncMessenger.refreshAuxData();
        worker.refreshLayoutCache();
        worker.appRefresh();
        worker.layoutFlush();
    }

    private void loadAppDbConfig() {
        // Here the worker has a method named waitBriefly of its own, called between its refresh
        // calls.
        ProManagerData worker = new ProManagerData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.refreshMapState();
        worker.refreshBrowserState();
        worker.refreshLogState();
        worker.waitBriefly();
        worker.refreshPrivacy();

        syncMessenger.refreshMessage();
        syncMessenger.syncAppData();
        syncMessenger.refreshProfileEntity();
        syncMessenger.refreshMap();
    }

    private void initXmlWebList() {
        // initXmlWebList makes the longest run of worker calls among the AppMatchEntity pairings,
        // six in total, followed by two messenger calls.
        AuxExtensionData worker = new AuxExtensionData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.syncResultCaches();
        worker.flushAppData();
        worker.warmUpOrder();
        worker.flushOrderChain();
        worker.refreshManagerCaches();
        worker.refreshAppCaches();

        syncMessenger.refreshReport();
        syncMessenger.refreshMapData();
    }

    private void prepareFeedbackContactInfo() {
        // prepareFeedbackContactInfo runs three BaseLayoutData calls, then three messenger calls
        // ending with waitLong.
        BaseLayoutData worker = new BaseLayoutData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.runSyncPairsC();
        worker.runCascadeC();
        worker.runWrapperB();

        syncMessenger.refreshProfileEntity();
        syncMessenger.refreshAuxData();
        syncMessenger.waitLong();
    }

    private void loadInfoSettingStatus() {
        // Runs four ProHelperEntity calls, then two messenger calls.
        ProHelperEntity worker = new ProHelperEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.chatChainA();
        worker.warmupStepF();
        worker.profilePzChain();
        worker.sqlBvChain();

        syncMessenger.syncSearch();
        syncMessenger.refreshMapData();
    }

    private void startComponentImageConfig() {
        // A separate ProLogEntity instance from the one in buildManagerCommonStatus, so nothing
        // set there is seen here.
        ProLogEntity worker = new ProLogEntity();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.refreshAppLog();
        worker.refreshTermsLog();
        worker.refreshBrowserLog();

        syncMessenger.refreshAuxData();
        syncMessenger.waitMore();
        syncMessenger.refreshImageCache();
    }

    /**
     * Called from onCreate, from the action click when the box is unchecked, and from retry. Each
     * call builds a new ExtImageData and messenger.
     */
    private void fetchTermsVideoStatus() {
        ExtImageData worker = new ExtImageData();
        AppMatchEntity syncMessenger = new AppMatchEntity();

        worker.init();
        syncMessenger.init();

        worker.spinWaitMedium();
        worker.runLayoutChain();
        worker.spinWaitFive();

        syncMessenger.waitLong();
        syncMessenger.refreshImage();
        syncMessenger.refreshMedia();
        syncMessenger.refreshSql();
    }
}
