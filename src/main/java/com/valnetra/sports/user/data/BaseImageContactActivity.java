/*
 * Sets up a screen from a layout found by resource name, runs a fixed series of helper routines,
 * and wires an action button and a retry button. Each private routine builds two new helper
 * objects, calls init on both, then calls a set sequence of their methods. onCreate runs all
 * eleven routines in order; the buttons and onResume rerun one or two of them. The action button
 * saves the chosen type, mode and time to a private preferences file, and onResume reads it back
 * into the status text. Every view is looked up by name and may be missing, so each use is
 * null-checked.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Declares no fields: every view reference, the handler and the preferences live in locals of
 * onCreate or onResume, so onResume has to look tv_status up again.
 */
public class BaseImageContactActivity extends Activity {

    /**
     * Creates an XmFileData and a CoreOrderData, initialises both, then makes five file-data calls
     * and four order-data calls in a fixed order. It is called from onCreate, from every onResume,
     * and from the action button when the checkbox is ticked. It always runs on the main thread,
     * and each run starts from newly built objects.
     */
    private void createChartJsonConfig() {
        com.valnetra.sports.user.data.XmFileData fileData =
                new com.valnetra.sports.user.data.XmFileData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        // Both init calls come before the first step on either object; every routine in this class
        // follows that order.
        fileData.init();
        orderData.init();
        fileData.runDbChain();
        fileData.runChainDelta();
        fileData.runChainEpsilon();
        fileData.runConfigChain();
        fileData.runAudioChain();
        orderData.refreshVipClient();
        orderData.pollExtFeedback();
        orderData.refreshAppSearchAlt();
        orderData.syncExtHtml();
    
}

    /**
     * Same pattern with an AuxCacheEntity: five cache calls, then two order calls. It runs from
     * onCreate, from the action button when the checkbox is clear, and from the retry button.
     */
    private void refreshEntityClientInfo() {
        com.valnetra.sports.user.data.AuxCacheEntity cacheEntity =
                new com.valnetra.sports.user.data.AuxCacheEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        cacheEntity.init();
        orderData.init();
        cacheEntity.rotateLogBuffers();
        cacheEntity.indexSocketFrames();
        cacheEntity.commitDraftQueue();
        cacheEntity.drainEventQueue();
        cacheEntity.dispatchPingRound();
        orderData.syncExtHtml();
        orderData.syncAuxUser();
    
}

    /**
     * Initialises a ModAdapterData and a CoreOrderData, then makes three adapter calls followed by
     * four order calls; only onCreate runs it.
     */
    private void buildSocketEditDetail() {
        com.valnetra.sports.user.data.ModAdapterData adapterData =
                new com.valnetra.sports.user.data.ModAdapterData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        adapterData.init();
        orderData.init();
        adapterData.flushVipMessage();
        adapterData.loadAppConfig();
        adapterData.syncExtGroup();
        orderData.idleLoopThirteen();
        orderData.syncAuxUser();
        orderData.syncProPrivacy();
        orderData.pollAppConfig();
    
}

    /**
     * Pairs an AuxPayEntity with a CoreOrderData: six pay-entity calls, then three order calls.
     * Only onCreate runs it.
     */
    private void attachContactCameraDetail() {
        com.valnetra.sports.user.data.AuxPayEntity payEntity =
                new com.valnetra.sports.user.data.AuxPayEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        payEntity.init();
        orderData.init();
        payEntity.idleWaitFive();
        payEntity.runProOrderPair();
        payEntity.runProLogPair();
        payEntity.runModComponentAlt();
        payEntity.runModComponentPair();
        payEntity.runCoreUserCheck();
        orderData.refreshXmReportAlt();
        orderData.idleLoopTwelve();
        orderData.syncAuxUser();
    
}

    /**
     * The GenResultEntity calls alternate chain runs with pauses, and two order calls close the
     * sequence. Only onCreate reaches it.
     */
    private void processPayLocationDetail() {
        com.valnetra.sports.user.data.GenResultEntity resultEntity =
                new com.valnetra.sports.user.data.GenResultEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        resultEntity.init();
        orderData.init();
        resultEntity.runThemeEntityChain();
        resultEntity.pauseShortD();
        resultEntity.runModAdapterChain();
        resultEntity.pauseShortA();
        orderData.syncAuxUser();
        orderData.idleLoopEleven();
    
}

    /**
     * A second routine built on AuxCacheEntity with its own six-call sequence (commitDraftQueue
     * and dispatchPingRound also appear in refreshEntityClientInfo), followed by three order
     * calls.
     */
    private void createScoreFontStatus() {
        com.valnetra.sports.user.data.AuxCacheEntity cacheEntity =
                new com.valnetra.sports.user.data.AuxCacheEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        cacheEntity.init();
        orderData.init();
        cacheEntity.tuneBufferSizes();
        cacheEntity.trimOldRecords();
        cacheEntity.primeImageIndex();
        cacheEntity.commitDraftQueue();
        cacheEntity.dispatchPingRound();
        cacheEntity.warmLayoutPool();
        orderData.syncExtHtml();
        orderData.pollExtFeedback();
        orderData.refreshAppSearchAlt();
    
}

    /**
     * Six CoreContactData calls, then four order calls; only onCreate runs it.
     */
    private void bindPlayerThemeInfo() {
        com.valnetra.sports.user.data.CoreContactData contactData =
                new com.valnetra.sports.user.data.CoreContactData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        contactData.init();
        orderData.init();
        contactData.pauseBriefly();
        contactData.runThemeLoad();
        contactData.runPaymentCheck();
        contactData.spinIdle();
        contactData.runReportSync();
        contactData.runFileSync();
        orderData.idleLoopEleven();
        orderData.syncExtHtml();
        orderData.refreshProSearch();
        orderData.refreshGenGraph();
    
}

    /**
     * The ModConfigData calls sit between idleWaitA and idleWaitB and are followed by three order
     * calls; only onCreate runs it.
     */
    private void syncSensorLoginStatus() {
        com.valnetra.sports.user.data.ModConfigData configData =
                new com.valnetra.sports.user.data.ModConfigData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        configData.init();
        orderData.init();
        configData.idleWaitA();
        configData.runCacheLink();
        configData.runVideoLink();
        configData.runContactChain();
        configData.idleWaitB();
        orderData.idleLoopEleven();
        orderData.syncAuxUser();
        orderData.refreshXmReportAlt();
    
}

    /**
     * The ProEntityData calls interleave relays with idle loops and are followed by four order
     * calls; only onCreate runs it.
     */
    private void setupSearchSettingData() {
        com.valnetra.sports.user.data.ProEntityData entityData =
                new com.valnetra.sports.user.data.ProEntityData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        entityData.init();
        orderData.init();
        entityData.pingHjxTwice();
        entityData.idleLoopTwo();
        entityData.relayJfmhs();
        entityData.idleLoopFour();
        entityData.relayDbvy();
        orderData.refreshXmReportAlt();
        orderData.refreshGenGraph();
        orderData.idleLoopThirteen();
        orderData.syncExtHtml();
    
}

    /**
     * Six CoreGroupData calls, then two order calls; only onCreate runs it.
     */
    private void loadColorJsonList() {
        com.valnetra.sports.user.data.CoreGroupData groupData =
                new com.valnetra.sports.user.data.CoreGroupData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        groupData.init();
        orderData.init();
        groupData.runSocketSweep();
        groupData.runOrderCheck();
        groupData.idleWaitC();
        groupData.runAdapterCheck();
        groupData.runManagerRefresh();
        groupData.runSearchCheck();
        orderData.refreshXmReportAlt();
        orderData.refreshAppSearchAlt();
    
}

    /**
     * Three ModComponentEntity calls, then three order calls; this is the last routine in
     * onCreate's sequence.
     */
    private void syncTokenGridData() {
        com.valnetra.sports.user.data.ModComponentEntity componentEntity =
                new com.valnetra.sports.user.data.ModComponentEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        componentEntity.init();
        orderData.init();
        componentEntity.runMapChain();
        componentEntity.idleWaitA();
        componentEntity.runVideoTail();
        orderData.idleLoopEleven();
        orderData.idleLoopTwelve();
        orderData.refreshProSearch();
    
}

    /**
     * Builds the screen in a fixed order: content view, scene extra, every helper routine, view
     * lookups, spinner adapter, then click listeners. The views, handler and preferences are final
     * because the anonymous listeners and runnables capture them.
     */
    @Override
protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has the given name, so the result is tested
        // before it is passed to setContentView.
        int BaseImageContactActivity_key_layId =
                getResources()
                        .getIdentifier("base_activity_image_contact", "layout", getPackageName());
        if (BaseImageContactActivity_key_layId != 0) {
            setContentView(BaseImageContactActivity_key_layId);
        } else {
            // A missing layout is only logged and the activity keeps going; every view use below
            // is null-checked.
            Log.e("BaseImageContactActivity", "Layout not found: base_activity_image_contact");
        }
        // scene stays null when there is no intent or no "scene" string extra, and both the log
        // and the status text then show "default".
        String BaseImageContactActivity_key_scene = null;
        if (getIntent() != null) {
            BaseImageContactActivity_key_scene = getIntent().getStringExtra("scene");
        }
        Log.d(
                "BaseImageContactActivity",
                "BaseImageContactActivity created, scene="
                        + (BaseImageContactActivity_key_scene != null
                                ? BaseImageContactActivity_key_scene
                                : "default"));
        // All eleven routines run one after another on the main thread before any view is wired,
        // so their combined time adds directly to screen start-up.
        createChartJsonConfig();
        refreshEntityClientInfo();
        buildSocketEditDetail();
        attachContactCameraDetail();
        processPayLocationDetail();
        createScoreFontStatus();
        bindPlayerThemeInfo();
        syncSensorLoginStatus();
        setupSearchSettingData();
        loadColorJsonList();
        syncTokenGridData();
        // Each id is resolved by name; a missing name gives 0, and the matching view below is then
        // set to null without calling findViewById.
        int BaseImageContactActivity_key_btnId =
                getResources().getIdentifier("btn_action", "id", getPackageName());
        int BaseImageContactActivity_key_tvId =
                getResources().getIdentifier("tv_status", "id", getPackageName());
        int BaseImageContactActivity_key_progId =
                getResources().getIdentifier("progress_loading", "id", getPackageName());
        int BaseImageContactActivity_key_etId =
                getResources().getIdentifier("et_input", "id", getPackageName());
        int BaseImageContactActivity_key_cbId =
                getResources().getIdentifier("cb_enable", "id", getPackageName());
        int BaseImageContactActivity_key_retryId =
                getResources().getIdentifier("btn_retry", "id", getPackageName());
        int BaseImageContactActivity_key_spId =
                getResources().getIdentifier("sp_type", "id", getPackageName());
        int BaseImageContactActivity_key_rgId =
                getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are only compared with the radio group's checked id; their views
        // are never fetched.
        int BaseImageContactActivity_key_rbAId =
                getResources().getIdentifier("rb_a", "id", getPackageName());
        int BaseImageContactActivity_key_rbBId =
                getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView BaseImageContactActivity_key_statusView =
                BaseImageContactActivity_key_tvId != 0
                        ? (TextView) findViewById(BaseImageContactActivity_key_tvId)
                        : null;
        final android.view.View BaseImageContactActivity_key_progressView =
                BaseImageContactActivity_key_progId != 0
                        ? findViewById(BaseImageContactActivity_key_progId)
                        : null;
        final EditText BaseImageContactActivity_key_inputView =
                BaseImageContactActivity_key_etId != 0
                        ? (EditText) findViewById(BaseImageContactActivity_key_etId)
                        : null;
        final android.widget.CheckBox BaseImageContactActivity_key_enableCb =
                BaseImageContactActivity_key_cbId != 0
                        ? (android.widget.CheckBox)
                                findViewById(BaseImageContactActivity_key_cbId)
                        : null;
        final android.widget.Spinner BaseImageContactActivity_key_typeSpinner =
                BaseImageContactActivity_key_spId != 0
                        ? (android.widget.Spinner) findViewById(BaseImageContactActivity_key_spId)
                        : null;
        final android.widget.RadioGroup BaseImageContactActivity_key_modeGroup =
                BaseImageContactActivity_key_rgId != 0
                        ? (android.widget.RadioGroup)
                                findViewById(BaseImageContactActivity_key_rgId)
                        : null;
        // A Handler on the main looper lets the worker thread started by the action button get
        // back onto the UI thread, the only thread allowed to change views.
        final android.os.Handler mainHandler =
                new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same preferences file name, so the values the action button writes
        // are the ones onResume shows.
        final android.content.SharedPreferences prefs =
                getSharedPreferences("BaseImageContactActivity", MODE_PRIVATE);
        // Shows the scene or "default". onResume runs after onCreate and rewrites this view when
        // tv_status exists, so this text is replaced almost at once.
        if (BaseImageContactActivity_key_statusView != null) {
            BaseImageContactActivity_key_statusView.setText(
                    BaseImageContactActivity_key_scene != null
                            ? BaseImageContactActivity_key_scene
                            : "default");
        }
        // Fills the spinner with three fixed options; the text of the selected option becomes the
        // type saved on each action.
        if (BaseImageContactActivity_key_typeSpinner != null) {
            android.widget.ArrayAdapter<String> BaseImageContactActivity_key_spAdapter =
                    new android.widget.ArrayAdapter<String>(
                            this,
                            android.R.layout.simple_spinner_item,
                            new String[] {"alpha", "beta", "gamma"});
            BaseImageContactActivity_key_spAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            BaseImageContactActivity_key_typeSpinner.setAdapter(BaseImageContactActivity_key_spAdapter);
        }
        // The action listener is attached only when btn_action exists both as a resource name and
        // as a view in the layout.
        if (BaseImageContactActivity_key_btnId != 0) {
            android.view.View BaseImageContactActivity_key_btnView =
                    findViewById(BaseImageContactActivity_key_btnId);
            if (BaseImageContactActivity_key_btnView != null) {
                BaseImageContactActivity_key_btnView.setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Everything up to starting the thread is inside this try, so a
                                // failure is only logged as a warning. Errors inside the worker
                                // thread happen later and are not caught here.
                                try {
                                    // A missing input view gives an empty string rather than null,
                                    // so the status text always has a value to show.
                                    String BaseImageContactActivity_key_text =
                                            BaseImageContactActivity_key_inputView != null
                                                    ? BaseImageContactActivity_key_inputView
                                                            .getText()
                                                            .toString()
                                                    : "";
                                    // A missing checkbox counts as unticked, which sends the click
                                    // to refreshEntityClientInfo.
                                    boolean BaseImageContactActivity_key_enabled =
                                            BaseImageContactActivity_key_enableCb != null
                                                    && BaseImageContactActivity_key_enableCb
                                                            .isChecked();
                                    // Falls back to "none" when there is no spinner or nothing is
                                    // selected; getSelectedItem is called again only after it has
                                    // been shown to be non-null.
                                    String BaseImageContactActivity_key_type =
                                            BaseImageContactActivity_key_typeSpinner != null
                                                            && BaseImageContactActivity_key_typeSpinner
                                                                            .getSelectedItem()
                                                                    != null
                                                    ? BaseImageContactActivity_key_typeSpinner
                                                            .getSelectedItem()
                                                            .toString()
                                                    : "none";
                                    // The fallback is -1 when the group is missing, and
                                    // getCheckedRadioButtonId also returns -1 when no button is
                                    // checked. getIdentifier gives either 0 or a positive id,
                                    // never -1, so both cases leave the mode at "none".
                                    int BaseImageContactActivity_key_checkedId =
                                            BaseImageContactActivity_key_modeGroup != null
                                                    ? BaseImageContactActivity_key_modeGroup
                                                            .getCheckedRadioButtonId()
                                                    : -1;
                                    // Compares the checked id with each looked-up id; any other
                                    // checked button keeps "none". For example, checking rb_b
                                    // makes checkedId equal rbBId, so the mode becomes "B".
                                    String BaseImageContactActivity_key_mode = "none";
                                    if (BaseImageContactActivity_key_checkedId
                                            == BaseImageContactActivity_key_rbAId) {
                                        BaseImageContactActivity_key_mode = "A";
                                    } else if (BaseImageContactActivity_key_checkedId
                                            == BaseImageContactActivity_key_rbBId) {
                                        BaseImageContactActivity_key_mode = "B";
                                    }
                                    // The checkbox picks which routine reruns: ticked runs
                                    // createChartJsonConfig, unticked runs
                                    // refreshEntityClientInfo. Either way the routine finishes on
                                    // the main thread before the status text changes.
                                    if (BaseImageContactActivity_key_enabled) {
                                        createChartJsonConfig();
                                    } else {
                                        refreshEntityClientInfo();
                                    }
                                    // Example: input "x", box ticked, "beta" selected and rb_a
                                    // checked gives "Action: x enable=true type=beta mode=A".
                                    if (BaseImageContactActivity_key_statusView != null) {
                                        BaseImageContactActivity_key_statusView.setText(
                                                "Action: "
                                                        + BaseImageContactActivity_key_text
                                                        + " enable="
                                                        + BaseImageContactActivity_key_enabled
                                                        + " type="
                                                        + BaseImageContactActivity_key_type
                                                        + " mode="
                                                        + BaseImageContactActivity_key_mode);
                                    }
                                    // The progress view is shown here and hidden again by the
                                    // runnable posted from the worker thread.
                                    if (BaseImageContactActivity_key_progressView != null) {
                                        BaseImageContactActivity_key_progressView.setVisibility(
                                                android.view.View.VISIBLE);
                                    }
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background. The timestamp is wall-clock
                                    // milliseconds, which onResume compares with 0.
                                    prefs.edit()
                                            .putString("last_type", BaseImageContactActivity_key_type)
                                            .putString("last_mode", BaseImageContactActivity_key_mode)
                                            .putLong("last_action_ts", System.currentTimeMillis())
                                            .apply();
                                    // Each click starts a new thread, so rapid clicks start
                                    // several; each one later resets the status text and hides the
                                    // progress view on its own.
                                    new Thread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Waits 200 to 599 ms: Math.random() lies in [0, 1),
                                                                // so times 400 stays below 400, the int cast
                                                                // truncates to 0..399, and 200 is added. An
                                                                // interrupt ends the wait early and goes straight to
                                                                // posting.
                                                                Thread.sleep(
                                                                        200
                                                                                + (int)
                                                                                        (Math.random()
                                                                                                * 400d));
                                                            } catch (InterruptedException ignored) {
                                                            }
                                                            // Posts back to the main looper because the status
                                                            // and progress views must not be touched from this
                                                            // worker thread.
                                                            mainHandler.post(
                                                                    new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // Replaces the "Action: ..." summary with a fixed
                                                                            // ready message once the delay has passed.
                                                                            if (BaseImageContactActivity_key_statusView
                                                                                    != null) {
                                                                                BaseImageContactActivity_key_statusView
                                                                                        .setText(
                                                                                                "BaseImageContactActivity ready");
                                                                            }
                                                                            if (BaseImageContactActivity_key_progressView
                                                                                    != null) {
                                                                                BaseImageContactActivity_key_progressView
                                                                                        .setVisibility(
                                                                                                android.view.View
                                                                                                        .GONE);
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    })
                                            .start();
                                } catch (Exception e) {
                                    Log.w(
                                            "BaseImageContactActivity",
                                            "Action failed: " + e.getMessage());
                                }
                            }
                        });
            }
        }
        // Retry reruns only refreshEntityClientInfo and sets the status to "Retry"; it writes no
        // preferences and leaves the progress view alone.
        if (BaseImageContactActivity_key_retryId != 0) {
            android.view.View BaseImageContactActivity_key_retryView =
                    findViewById(BaseImageContactActivity_key_retryId);
            if (BaseImageContactActivity_key_retryView != null) {
                BaseImageContactActivity_key_retryView.setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                try {
                                    refreshEntityClientInfo();
                                    if (BaseImageContactActivity_key_statusView != null) {
                                        BaseImageContactActivity_key_statusView.setText("Retry");
                                    }
                                } catch (Exception e) {
                                    Log.w(
                                            "BaseImageContactActivity",
                                            "Retry failed: " + e.getMessage());
                                }
                            }
                        });
            }
        }
    
}

    /**
     * Runs each time the activity comes to the foreground, including straight after onCreate. It
     * reruns createChartJsonConfig, then shows the last action saved by the action button.
     */
    @Override
protected void onResume() {
        super.onResume();
        try {
            createChartJsonConfig();
            android.content.SharedPreferences BaseImageContactActivity_key_prefs =
                    getSharedPreferences("BaseImageContactActivity", MODE_PRIVATE);
            // Defaults are 0 for the time and empty strings for type and mode, so before any
            // action the status reads "idle".
            long BaseImageContactActivity_key_last =
                    BaseImageContactActivity_key_prefs.getLong("last_action_ts", 0L);
            String BaseImageContactActivity_key_lastType =
                    BaseImageContactActivity_key_prefs.getString("last_type", "");
            String BaseImageContactActivity_key_lastMode =
                    BaseImageContactActivity_key_prefs.getString("last_mode", "");
            // tv_status is looked up again because the reference found in onCreate was a local
            // variable and no longer exists.
            int BaseImageContactActivity_key_resumeTvId =
                    getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView BaseImageContactActivity_key_resumeView =
                    BaseImageContactActivity_key_resumeTvId != 0
                            ? (TextView) findViewById(BaseImageContactActivity_key_resumeTvId)
                            : null;
            if (BaseImageContactActivity_key_resumeView != null) {
                // Any positive stored time shows the raw millisecond count with the saved type and
                // mode, for example "last=" plus the count, then " type=beta mode=A". A stored 0
                // means no action has been recorded and shows "idle".
                BaseImageContactActivity_key_resumeView.setText(
                        BaseImageContactActivity_key_last > 0
                                ? "last="
                                        + BaseImageContactActivity_key_last
                                        + " type="
                                        + BaseImageContactActivity_key_lastType
                                        + " mode="
                                        + BaseImageContactActivity_key_lastMode
                                : "idle");
            }
        } catch (Exception e) {
            // A failure in the routine or the preferences read is only logged; super.onResume has
            // already run by then.
            Log.w("BaseImageContactActivity", "onResume action failed: " + e.getMessage());
        }
    
}
}
