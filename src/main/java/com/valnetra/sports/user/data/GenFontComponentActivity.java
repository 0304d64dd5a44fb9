/*
 * Shows one screen whose layout and widgets are looked up by resource name at runtime. A missing
 * resource yields id 0, and the matching view reference is left null and skipped. onCreate runs
 * fourteen helper routines in a fixed order, fills the status text and spinner, and wires an
 * action button and a retry button. The action handler reads the form, runs one of two helpers,
 * and saves the chosen type and mode with a timestamp in private preferences. It then hides the
 * progress view after a short random delay, using a background thread that posts back to the main
 * looper. onResume reruns one helper and shows the saved values.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class GenFontComponentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when this package has no layout of that name. In that case no
        // content view is set, later findViewById lookups find nothing, and the null checks below
        // skip every widget.
        int layoutId = getResources().getIdentifier("gen_activity_font_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenFontComponentActivity", "Layout not found: gen_activity_font_component");
        }

        // scene stays null when the starting intent carries no extra of that name. Both the log
        // and the status text then show the word default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("GenFontComponentActivity", "GenFontComponentActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run synchronously on the main thread in this order, before any
        // widget is configured. Each builds its own local objects, and the activity has no fields,
        // so they share no state through it.
        syncGraphListList();

        syncClientCacheList();

        attachLoginMessageStatus();

        prepareAppFontConfig();

        loadLogSqlList();

        loadFontModelList();

        applySettingMapCache();

        bindSearchMessageInfo();

        processChartDbData();

        initBaseGraphConfig();

        updateOrderSensorEntity();

        buildSearchProfileEntity();

        processSessionAppConfig();

        attachTextListEntity();

        // Each id is resolved by name. A value of 0 means the layout defines no such id, and the
        // matching view is treated as absent.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());

        final int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());

        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());

        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());

        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());

        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());

        // rbAId and rbBId are never turned into views. They are only compared with the group's
        // checked id to label the mode.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());

        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = (statusViewId != 0) ? (TextView) findViewById(statusViewId) : null;

        final View progressView = (progressId != 0) ? findViewById(progressId) : null;

        final EditText inputText = (inputId != 0) ? (EditText) findViewById(inputId) : null;

        final android.widget.CheckBox enableBox = (enableId != 0) ? (android.widget.CheckBox) findViewById(enableId) : null;

        final Spinner typeSpinner = (typeId != 0) ? (Spinner) findViewById(typeId) : null;

        final android.widget.RadioGroup modeGroup = (modeId != 0) ? (android.widget.RadioGroup) findViewById(modeId) : null;

        // The handler is bound to the main looper so that work posted from the click listener's
        // background thread updates views on the UI thread, as Android requires.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // onResume opens the same private preferences file by name and reads back the three keys
        // that the action handler writes.
        final SharedPreferences prefs = getSharedPreferences("GenFontComponentActivity", MODE_PRIVATE);

        // On a normal start this text is short-lived. onResume runs right after onCreate and
        // overwrites tv_status with either the saved values or idle.
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        // The spinner always offers the same three fixed entries, and the click handler reads the
        // selected one back as a string.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionView = findViewById(btnActionId);
            if (actionView != null) {
                // These copies exist so the anonymous listener can capture them. Each may still be
                // null and is checked inside the handler.
                final EditText inputField = inputText;
                final android.widget.CheckBox enableCheck = enableBox;
                final Spinner typeSpinnerRef = typeSpinner;
                final android.widget.RadioGroup modeGroupRef = modeGroup;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: empty input, not
                            // enabled, type none and checked id 0. For example, with the checkbox
                            // absent and beta selected, enabled is false and typeValue is beta.
                            String inputValue = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String typeValue = typeSpinnerRef != null && typeSpinnerRef.getSelectedItem() != null
                                    ? typeSpinnerRef.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked. That
                            // matches neither radio id, so modeValue stays none.
                            int modeCheckedId = modeGroupRef != null ? modeGroupRef.getCheckedRadioButtonId() : 0;
                            String modeValue = "none";
                            if (modeCheckedId == rbAId) {
                                modeValue = "A";
                            } else if (modeCheckedId == rbBId) {
                                modeValue = "B";
                            }
                            // The checkbox picks which helper runs. Checked reruns
                            // syncGraphListList. Unchecked reruns syncClientCacheList, the same
                            // routine the retry button uses.
                            if (enabled) {
                                syncGraphListList();
                            } else {
                                syncClientCacheList();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputValue + " enable=" + enabled
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns at once, so the click does not
                            // wait on disk. After any click that reaches this line, last_action_ts
                            // is nonzero, which switches onResume away from idle.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay runs on a separate thread so the main thread stays
                            // responsive while the progress view is visible. This thread runs
                            // outside the surrounding try block.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random returns a value in [0, 1), so the cast
                                        // yields 0 to 399 and the total delay is 200 to 599 ms.
                                        // For example, a random value of 0.5 gives 200 + 200 = 400
                                        // ms. An interrupt simply ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread. That is why
                                    // the status reset and hiding the progress view are posted
                                    // through mainHandler instead of done on the sleeping thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenFontComponentActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception thrown on the main thread, while reading widgets,
                            // running the helper or saving preferences, is logged with its
                            // message. The rest of that click is dropped.
                            Log.w("GenFontComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reruns syncClientCacheList and sets the status to Retry. It leaves
                        // the progress view and the saved preferences untouched.
                        try {
                            syncClientCacheList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenFontComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and on every return to the foreground, so syncGraphListList
        // runs again on each resume.
        super.onResume();
        try {
            syncGraphListList();
            SharedPreferences prefs = getSharedPreferences("GenFontComponentActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved, and the status shows idle.
            // Otherwise, a saved type beta and mode A display as last= followed by the
            // milliseconds, then type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps its references only
            // in locals captured by its listeners.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenFontComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds a fresh CoreOrderData and ExtLocationEntity and calls init on both first. It then
     * runs four CoreOrderData steps followed by two ExtLocationEntity steps. onCreate, the checked
     * action path and every onResume call it.
     */
    private void syncGraphListList() {
        CoreOrderData orderData = new CoreOrderData();
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        orderData.init();
        locationEntity.init();
        orderData.refreshVipClient();
        orderData.refreshAuxUserAlt();
        orderData.syncAuxUser();
        orderData.refreshXmReportAlt();
        locationEntity.runOrderFour();
        locationEntity.runHtmlTwice();
    }

    /**
     * Runs five ExtVideoEntity steps, then four CoreOrderData steps, on new instances initialised
     * first. onCreate, the unchecked action path and the retry button all call it.
     */
    private void syncClientCacheList() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.cacheAuxEntity();
        videoEntity.reportProStats();
        videoEntity.emptyVideoHook();
        videoEntity.syncThemeState();
        videoEntity.refreshVideoCache();
        orderData.refreshVipClient();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopThirteen();
        orderData.syncProPrivacy();
    }

    /**
     * Inits both objects, then runs the five BaseVideoData steps before the three CoreOrderData
     * ones. Neither object is kept after the method returns.
     */
    private void attachLoginMessageStatus() {
        BaseVideoData baseVideoData = new BaseVideoData();
        CoreOrderData orderData = new CoreOrderData();
        baseVideoData.init();
        orderData.init();
        baseVideoData.syncAdapterTwice();
        baseVideoData.flushVipMessages();
        baseVideoData.waitBriefly();
        baseVideoData.loadGridRows();
        baseVideoData.pollSocketState();
        orderData.idleLoopEleven();
        orderData.refreshXmReportAlt();
        orderData.refreshAuxUserAlt();
    }

    /**
     * Six ProThemeEntity steps precede two CoreOrderData steps. Like each helper in this class, it
     * pairs its object with a new CoreOrderData and calls init on both before anything else.
     */
    private void prepareAppFontConfig() {
        ProThemeEntity themeEntity = new ProThemeEntity();
        CoreOrderData orderData = new CoreOrderData();
        themeEntity.init();
        orderData.init();
        themeEntity.relayKmGraph();
        themeEntity.relayJrAdapter();
        themeEntity.emptyPassD();
        themeEntity.relayNzFeedback();
        themeEntity.relayIuAudio();
        themeEntity.relayD2Detail();
        orderData.refreshProSearch();
        orderData.syncExtHtml();
    }

    /**
     * Runs four CoreContactData steps, then four CoreOrderData steps, in a fixed order on freshly
     * built instances.
     */
    private void loadLogSqlList() {
        CoreContactData contactData = new CoreContactData();
        CoreOrderData orderData = new CoreOrderData();
        contactData.init();
        orderData.init();
        contactData.pauseBriefly();
        contactData.spinIdle();
        contactData.runThemeLoad();
        contactData.runFileSync();
        orderData.refreshAppSearchAlt();
        orderData.idleLoopEleven();
        orderData.syncProPrivacy();
        orderData.refreshGenGraph();
    }

    /**
     * Runs four CoreUserData steps, then the CoreOrderData privacy sync and idle loop. Nothing is
     * returned or stored.
     */
    private void loadFontModelList() {
        CoreUserData userData = new CoreUserData();
        CoreOrderData orderData = new CoreOrderData();
        userData.init();
        orderData.init();
        userData.runHtmlRenderPass();
        userData.runComponentSyncPass();
        userData.waitShortDelay();
        userData.runUserDetailPass();
        orderData.syncProPrivacy();
        orderData.idleLoopTwelve();
    }

    /**
     * Runs three AuxUserEntity steps before four CoreOrderData steps. processSessionAppConfig also
     * builds an AuxUserEntity, but a separate one.
     */
    private void applySettingMapCache() {
        AuxUserEntity userEntity = new AuxUserEntity();
        CoreOrderData orderData = new CoreOrderData();
        userEntity.init();
        orderData.init();
        userEntity.runBaseVideoPair();
        userEntity.runServerConfigPair();
        userEntity.runXmManagerAlt();
        orderData.pollAppConfig();
        orderData.refreshAppSearchAlt();
        orderData.refreshVipClient();
        orderData.idleLoopEleven();
    }

    /**
     * The five GenSettingData loops run first, then three CoreOrderData steps, all on the main
     * thread during onCreate.
     */
    private void bindSearchMessageInfo() {
        GenSettingData settingData = new GenSettingData();
        CoreOrderData orderData = new CoreOrderData();
        settingData.init();
        orderData.init();
        settingData.runPrivacyLoop();
        settingData.runFileLoop();
        settingData.runGridLoop();
        settingData.runHelpLoop();
        settingData.runReportLoop();
        orderData.refreshProSearch();
        orderData.pollAppConfig();
        orderData.syncProPrivacy();
    }

    /**
     * Runs three ExtFeedbackEntity steps, ending with waitShortPause, before three CoreOrderData
     * steps.
     */
    private void processChartDbData() {
        ExtFeedbackEntity feedbackEntity = new ExtFeedbackEntity();
        CoreOrderData orderData = new CoreOrderData();
        feedbackEntity.init();
        orderData.init();
        feedbackEntity.runChartPass();
        feedbackEntity.runHelpRefreshPass();
        feedbackEntity.waitShortPause();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopEleven();
        orderData.refreshProSearch();
    }

    /**
     * Runs three CoreThemeEntity steps, then three CoreOrderData steps, on objects discarded when
     * the method returns.
     */
    private void initBaseGraphConfig() {
        CoreThemeEntity themeEntity = new CoreThemeEntity();
        CoreOrderData orderData = new CoreOrderData();
        themeEntity.init();
        orderData.init();
        themeEntity.idleLoopSeventeen();
        themeEntity.refreshAppReport();
        themeEntity.syncCoreUser();
        orderData.refreshVipClient();
        orderData.idleLoopEleven();
        orderData.idleLoopTwelve();
    }

    /**
     * Runs five ExtServerData steps, then two CoreOrderData steps, all in sequence.
     */
    private void updateOrderSensorEntity() {
        ExtServerData serverData = new ExtServerData();
        CoreOrderData orderData = new CoreOrderData();
        serverData.init();
        orderData.init();
        serverData.recurseManager();
        serverData.refreshVipGraph();
        serverData.syncManagerEntity();
        serverData.loadProSearch();
        serverData.refreshPrimaryCache();
        orderData.refreshAuxUserAlt();
        orderData.pollAppConfig();
    }

    /**
     * Runs the five BaseSocketData polls, then three CoreOrderData steps. It is called once, from
     * onCreate.
     */
    private void buildSearchProfileEntity() {
        BaseSocketData socketData = new BaseSocketData();
        CoreOrderData orderData = new CoreOrderData();
        socketData.init();
        orderData.init();
        socketData.pollPrivacy();
        socketData.pollUserIm();
        socketData.pollFileKtr();
        socketData.pollFeedbackAlt();
        socketData.pollHelp();
        orderData.pollExtFeedback();
        orderData.idleLoopTwelve();
        orderData.refreshVipClient();
    }

    /**
     * Uses a second, separate AuxUserEntity: it runs five of its steps, then two CoreOrderData
     * steps.
     */
    private void processSessionAppConfig() {
        AuxUserEntity userEntity = new AuxUserEntity();
        CoreOrderData orderData = new CoreOrderData();
        userEntity.init();
        orderData.init();
        userEntity.runVipClientBack();
        userEntity.runAuxDbEntityPair();
        userEntity.runProEntityAlt();
        userEntity.runAuxDbBackPair();
        userEntity.runVideoCnxPair();
        orderData.idleLoopThirteen();
        orderData.refreshGenGraph();
    }

    /**
     * The last helper in onCreate's sequence. It runs six CoreManagerEntity steps, then four
     * CoreOrderData steps, before the view ids are resolved.
     */
    private void attachTextListEntity() {
        CoreManagerEntity managerEntity = new CoreManagerEntity();
        CoreOrderData orderData = new CoreOrderData();
        managerEntity.init();
        orderData.init();
        managerEntity.idleLoopThree();
        managerEntity.idleLoopFour();
        managerEntity.syncAppImage();
        managerEntity.refreshProReport();
        managerEntity.syncModAdapter();
        managerEntity.refreshExtHtml();
        orderData.idleLoopEleven();
        orderData.idleLoopTwelve();
        orderData.refreshAuxUserAlt();
        orderData.refreshVipClient();
    }
}
