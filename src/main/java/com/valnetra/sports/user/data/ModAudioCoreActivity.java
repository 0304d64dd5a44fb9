/*
 * Shows a single screen whose layout and widgets are looked up by resource name at run time, so
 * any of them may be absent and every use is guarded by a zero or null check. onCreate first runs
 * nine private helpers in a fixed order, then wires an action button and a retry button. The
 * action button gathers the form state, runs one of two helpers, stores the type, mode and a
 * timestamp in a private SharedPreferences file, and starts a short background wait whose end is
 * posted back to the main thread. onResume reads the same preference keys back into the status
 * text.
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

/**
 * Holds no fields; every view reference lives in final locals captured by the listeners built in
 * onCreate, so onResume has to look the status view up again.
 */
public class ModAudioCoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; then no
        // content view is set, every later findViewById returns null and each widget below is
        // treated as absent.
        int layoutId = getResources().getIdentifier("mod_activity_audio_core", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Fallback: log and avoid crash
            android.util.Log.e("ModAudioCoreActivity", "Layout not found: mod_activity_audio_core");
        }

        // scene stays null when the activity starts without that intent extra, and both the log
        // line and the status text then show default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ModAudioCoreActivity", "ModAudioCoreActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine helpers run synchronously on the main thread, before any view is wired and in
        // this order; each builds its own new objects, so no state passes between them through
        // this class.
        prepareThemeAppCache();
        fetchTokenGraphConfig();
        applyHelperChatInfo();
        loadToolsWidgetConfig();
        createSocketTeamDetail();
        syncEntityGridData();
        createXmlLogList();
        createHelperThemeDetail();
        updateSensorLoginInfo();

        // Try common IDs if present (use getIdentifier to be safe)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is not defined; rbAId and rbBId are never looked up as views,
        // only compared with the checked radio id in the click handler.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the view under each id has the matching widget type; a view of another
        // type throws ClassCastException here, outside any try block. The locals are final so the
        // anonymous listeners can capture them.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View loadingView = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText inputView = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its result back to the UI thread, the only thread allowed to change these views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read again in onResume; MODE_PRIVATE keeps the file to
        // this app.
        final SharedPreferences prefs = getSharedPreferences("ModAudioCoreActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text with either idle or the
        // stored last action, so it shows only briefly.
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // These three fixed choices become the value saved as last_type; a Spinner selects its
            // first item by default, so the type is alpha until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to fixed values: empty input, not enabled,
                            // type none.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, and the same value is used when the group is absent; -1
                            // matches neither a found id nor the 0 of a missing name, so mode
                            // stays none. Example: with rb_b checked, checkedRadio equals rbBId
                            // and mode becomes B.
                            int checkedRadio = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedRadio == rbAId) mode = "A";
                            else if (checkedRadio == rbBId) mode = "B";

                            // Exactly one helper runs per click, on the main thread:
                            // prepareThemeAppCache when the box is checked, fetchTokenGraphConfig
                            // otherwise, including when the checkbox is absent.
                            if (enabled) {
                                prepareThemeAppCache();
                            } else {
                                fetchTokenGraphConfig();
                            }
                            if (statusView != null) {
                                // Example: input hi, box checked, beta selected and rb_a checked
                                // give Action: hi enable=true type=beta mode=A.
                                statusView.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so onResume sees the new values even before the write
                            // ends. The input text and enable flag are not stored.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread; with several clicks in flight, the
                            // first to finish sets ready and hides the loading view while the
                            // others are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the product lies in [0,
                                        // 400), the cast truncates to 0..399 and the sleep lasts
                                        // 200 to 599 ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only ends the sleep early and is swallowed, so
                                    // the result is still posted; the post is needed because the
                                    // views may only be changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ModAudioCoreActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; anything
                            // thrown later in the background thread or the posted runnable does
                            // not reach it.
                            Log.w("ModAudioCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs fetchTokenGraphConfig on the main thread and sets a fixed
                            // status; it does not touch the loading view or the stored
                            // preferences.
                            fetchTokenGraphConfig();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModAudioCoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate on first launch,
        // so prepareThemeAppCache runs twice at startup: once from onCreate and once here.
        try {
            prepareThemeAppCache();
            SharedPreferences prefs = getSharedPreferences("ModAudioCoreActivity", MODE_PRIVATE);
            // 0 is the default when nothing was stored, and a stored System.currentTimeMillis
            // value is positive, so lastTs > 0 tells whether the action button has ever been used.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // Example: after an action with type beta and mode A at time 12345 the text reads
                // last=12345 type=beta mode=A; before any action it reads idle.
                statusView.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            // An exception from any step, including prepareThemeAppCache, is logged and leaves the
            // status text as it was.
            Log.w("ModAudioCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper below has the same shape: one object of its own class plus a fresh
     * CoreOrderData, init on both before any other call, then a fixed sequence; nothing is
     * returned or kept, so each call works on new instances.
     */
    private void prepareThemeAppCache() {
        VipCacheData vipCacheData = new VipCacheData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipCacheData.init();
        coreOrderData.init();
        vipCacheData.runAudioRound();
        vipCacheData.runLocationRound();
        vipCacheData.runAdapterStep();
        vipCacheData.runManagerSocketPass();
        vipCacheData.runUserRound();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.syncProPrivacy();
    }

    /**
     * Reached from onCreate, from the action button when unchecked and from the retry button, so
     * it can run many times; each run starts from new instances.
     */
    private void fetchTokenGraphConfig() {
        CoreNotifyEntity coreNotifyEntity = new CoreNotifyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreNotifyEntity.init();
        coreOrderData.init();
        coreNotifyEntity.syncVipCache();
        coreNotifyEntity.refreshVipMessage();
        coreNotifyEntity.refreshCorePrivacyAlt();
        coreOrderData.syncExtHtml();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshVipClient();
    }

    /**
     * Called only from onCreate; the three GenSettingData steps finish before the CoreOrderData
     * steps begin.
     */
    private void applyHelperChatInfo() {
        GenSettingData genSettingData = new GenSettingData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSettingData.init();
        coreOrderData.init();
        genSettingData.runReportEntityLoop();
        genSettingData.runGridLoop();
        genSettingData.runHelpLoop();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopTwelve();
        coreOrderData.idleLoopThirteen();
    }

    private void loadToolsWidgetConfig() {
        XmFileData xmFileData = new XmFileData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmFileData.init();
        coreOrderData.init();
        xmFileData.emptyStep();
        xmFileData.idleStep();
        xmFileData.runConfigChain();
        xmFileData.runChainDelta();
        xmFileData.loopCacheRefresh();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshXmReportAlt();
    }

    private void createSocketTeamDetail() {
        ProSearchEntity proSearchEntity = new ProSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proSearchEntity.init();
        coreOrderData.init();
        proSearchEntity.runSearchPass();
        proSearchEntity.runSearchRound();
        proSearchEntity.runSearchCycle();
        proSearchEntity.runSearchStep();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * The longest helper: five CoreContactData steps, with pauseBriefly placed between the notify
     * and payment steps, then four CoreOrderData steps.
     */
    private void syncEntityGridData() {
        CoreContactData coreContactData = new CoreContactData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreContactData.init();
        coreOrderData.init();
        coreContactData.runFeedbackSync();
        coreContactData.runNotifySync();
        coreContactData.pauseBriefly();
        coreContactData.runPaymentCheck();
        coreContactData.runFileSync();
        coreContactData.runAdapterRefresh();
        coreOrderData.syncProPrivacy();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshAuxUserAlt();
    }

    private void createXmlLogList() {
        GenGraphEntity genGraphEntity = new GenGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genGraphEntity.init();
        coreOrderData.init();
        genGraphEntity.refreshModComponent();
        genGraphEntity.waitFiveSpinsB();
        genGraphEntity.refreshCoreContact();
        coreOrderData.syncExtHtml();
        coreOrderData.pollExtFeedback();
    }

    private void createHelperThemeDetail() {
        BaseVideoData baseVideoData = new BaseVideoData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseVideoData.init();
        coreOrderData.init();
        baseVideoData.notifyUserEvent();
        baseVideoData.notifyCoreStatus();
        baseVideoData.publishReport();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Last of the nine startup helpers, so its steps finish just before the view ids are looked
     * up.
     */
    private void updateSensorLoginInfo() {
        GenResultEntity genResultEntity = new GenResultEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genResultEntity.init();
        coreOrderData.init();
        genResultEntity.runPrivacyChain();
        genResultEntity.runSearchChain();
        genResultEntity.runMapEntityChain();
        genResultEntity.pauseShortA();
        genResultEntity.runConfigChain();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshXmReportAlt();
    }
}
