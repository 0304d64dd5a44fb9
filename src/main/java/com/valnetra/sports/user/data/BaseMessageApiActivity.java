/*
 * An Activity that loads its layout and view ids by name at runtime, runs ten private routines
 * when it is created, and wires whichever optional controls the layout provides. Each routine
 * builds fresh helper objects, calls init on them, and then calls a fixed sequence of their
 * methods. Tapping the action button reads the form state and runs one of two routines, chosen by
 * the checkbox. It shows a status and progress indicator, saves type, mode and a timestamp to
 * SharedPreferences, and resets the UI after a random delay. onResume reads those same preference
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

/**
 * Its only field is the log tag, so every view and the preferences are looked up again in each
 * lifecycle method.
 */
public class BaseMessageApiActivity extends Activity {
    
    /**
     * Creates a local XmReportData and CoreOrderData and calls init on both before anything else.
     * It then makes six report calls and three order calls in this fixed order; neither object
     * outlives the method.
     */
    private void bindTermsAudioCache() {
        XmReportData reportData = new XmReportData();
        CoreOrderData orderData = new CoreOrderData();
        reportData.init(); orderData.init();
        reportData.retryAuxPayTail(); reportData.syncClientData(); reportData.syncExtHtml();
        reportData.processImageData(); reportData.idleTickA(); reportData.reportAppEntity();
        orderData.refreshGenGraph(); orderData.pollAppConfig(); orderData.refreshAppSearchAlt();
    }
    
    /**
     * Same pattern as the other routines: init both objects first, then four log-entity calls
     * followed by three order calls.
     */
    private void createCameraSqlDetail() {
        ProLogEntity logEntity = new ProLogEntity();
        CoreOrderData orderData = new CoreOrderData();
        logEntity.init(); orderData.init();
        logEntity.relayLogEntry(); logEntity.recurseLogTree(); logEntity.relayLogBatch();
        logEntity.relayLogTail(); orderData.refreshAuxUserAlt(); orderData.refreshGenGraph();
        orderData.syncProPrivacy();
    }
    
    /**
     * Runs six cache rounds and then two order calls. It is the routine picked when the checkbox
     * is checked and the one onResume repeats.
     */
    private void createFilterExtensionEntity() {
        VipCacheData cacheData = new VipCacheData();
        CoreOrderData orderData = new CoreOrderData();
        cacheData.init(); orderData.init();
        cacheData.runManagerSocketPass(); cacheData.runAdapterStep(); cacheData.runPayRound();
        cacheData.runNotifyPass(); cacheData.runHelpPass(); cacheData.runCommonRound();
        orderData.syncExtHtml(); orderData.pollExtFeedback();
    }
    
    /**
     * Initializes both objects, then makes six server calls and two order calls in sequence.
     */
    private void createMainStyleDetail() {
        ExtServerData serverData = new ExtServerData();
        CoreOrderData orderData = new CoreOrderData();
        serverData.init(); orderData.init();
        serverData.refreshPrimaryCache(); serverData.recurseBaseVideo(); serverData.searchAppEntity();
        serverData.flushVipCache(); serverData.recurseManager(); serverData.refreshVipGraph();
        orderData.idleLoopEleven(); orderData.syncExtHtml();
    }
    
    /**
     * The shortest routine: three common-data calls, then two order calls.
     */
    private void fetchSocketDbList() {
        GenCommonData commonData = new GenCommonData();
        CoreOrderData orderData = new CoreOrderData();
        commonData.init(); orderData.init();
        commonData.refreshXmGrid(); commonData.waitFourLoopsC(); commonData.refreshModAdapter();
        orderData.idleLoopTwelve(); orderData.refreshVipClient();
    }
    
    /**
     * Three user-data calls, then four order calls, all after both init calls.
     */
    private void initTokenAdapterCache() {
        CoreUserData userData = new CoreUserData();
        CoreOrderData orderData = new CoreOrderData();
        userData.init(); orderData.init();
        userData.waitBriefDelay(); userData.runHelpPass(); userData.runCachePass();
        orderData.syncProPrivacy(); orderData.refreshAppSearchAlt(); orderData.refreshVipClient(); orderData.refreshProSearch();
    }
    
    /**
     * Four socket calls, then three order calls.
     */
    private void loadJsonSystemList() {
        BaseSocketData socketData = new BaseSocketData();
        CoreOrderData orderData = new CoreOrderData();
        socketData.init(); orderData.init();
        socketData.pollHtml(); socketData.pollGridFeedback(); socketData.spinF();
        socketData.pollVipTask(); orderData.refreshVipClient(); orderData.syncExtHtml(); orderData.idleLoopEleven();
    }
    
    /**
     * Six cache rounds, like createFilterExtensionEntity but a different set, then three order
     * calls.
     */
    private void prepareHomeXmlList() {
        VipCacheData cacheData = new VipCacheData();
        CoreOrderData orderData = new CoreOrderData();
        cacheData.init(); orderData.init();
        cacheData.runEntityPass(); cacheData.runAdapterPass(); cacheData.runThemePass();
        cacheData.runVideoRound(); cacheData.runPayPass(); cacheData.runCommonRound();
        orderData.pollExtFeedback(); orderData.refreshProSearch(); orderData.refreshGenGraph();
    }
    
    /**
     * Three component calls, then two order calls.
     */
    private void renderHtmlFontCache() {
        ModComponentEntity component = new ModComponentEntity();
        CoreOrderData orderData = new CoreOrderData();
        component.init(); orderData.init();
        component.runHelpTail(); component.runCacheBatch(); component.idleWaitA();
        orderData.syncProPrivacy(); orderData.refreshAppSearchAlt();
    }
    
    /**
     * Five socket polls, then three order calls.
     */
    private void startNotifyGraphCache() {
        BaseSocketData socketData = new BaseSocketData();
        CoreOrderData orderData = new CoreOrderData();
        socketData.init(); orderData.init();
        socketData.pollUser(); socketData.pollProTheme(); socketData.pollHelp();
        socketData.pollFileData(); socketData.pollServer(); orderData.idleLoopEleven();
        orderData.pollExtFeedback(); orderData.refreshGenGraph();
    }
    private static final String TAG = "BaseMessageApiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists, so 0 is treated
        // as missing.
        int layoutId = getResources().getIdentifier("base_activity_message_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view, the later findViewById calls find nothing, so no listeners
            // are attached.
            Log.e(TAG, "Layout not found: base_activity_message_api");
        }
        // scene stays null when there is no intent or no "scene" extra, and "default" is shown in
        // its place.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, TAG + " created, scene=" + (scene != null ? scene : "default"));

        // The ten routines run in this order on the main thread before any control is wired.
        // Unlike the listeners and onResume, nothing here catches their exceptions.
        createFilterExtensionEntity();
        createCameraSqlDetail();
        loadJsonSystemList();
        bindTermsAudioCache();
        renderHtmlFontCache();
        startNotifyGraphCache();
        initTokenAdapterCache();
        fetchSocketDbList();
        createMainStyleDetail();
        prepareHomeXmlList();

        // Minimal controls wiring (no navigation)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 yields a null view instead of a lookup, and every later use checks for null.
        TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;

        EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        Spinner sp = spTypeId != 0 ? findViewById(spTypeId) : null;
        RadioGroup rg = rgModeId != 0 ? findViewById(rgModeId) : null;

        // The background thread in the action listener posts through this handler, because views
        // may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseMessageApiActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // These are the three fixed choices, and the spinner starts on position 0, so type is
            // "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
        if (btnAction != null) {
            // These are final copies for the anonymous listener to capture. rbA and rbB are plain
            // ids that are compared with the checked id.
            final EditText et_ = et;
            final CheckBox cb_ = cb;
            final Spinner sp_ = sp;
            final RadioGroup rg_ = rg;
            final int rbA = rbAId;
            final int rbB = rbBId;
            final TextView tv_ = tv;
            final View progress_ = progress;
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String input = et_ != null ? et_.getText().toString() : "";
                        boolean flag = cb_ != null && cb_.isChecked();
                        // "none" is used only when there is no spinner or no selected item.
                        String type = (sp_ != null && sp_.getSelectedItem() != null) ? sp_.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // NO_ID comes back when there is no group or nothing is checked, and then
                        // mode stays "none". For example, if rb_b is checked, checked equals rbB
                        // and mode becomes "B".
                        int checked = rg_ != null ? rg_.getCheckedRadioButtonId() : View.NO_ID;
                        if (checked == rbA) {
                            mode = "A";
                        } else if (checked == rbB) {
                            mode = "B";
                        }
                        // Checked runs createFilterExtensionEntity; unchecked or absent runs
                        // createCameraSqlDetail.
                        if (flag) {
                            createFilterExtensionEntity();
                        } else {
                            createCameraSqlDetail();
                        }
                        // For example, input "hi" with the box checked, "beta" and rb_b gives
                        // "Action: hi enable=true type=beta mode=B".
                        if (tv_ != null) tv_.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                        if (progress_ != null) progress_.setVisibility(View.VISIBLE);

                        // apply writes in the background. Only type, mode and time are stored,
                        // while input and the checkbox flag are not.
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Simulate async work, then reset UI
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // The delay is 200 plus 0 to 399, so 200 to 599 ms. An interrupt
                                // only ends the wait early.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        // Overwrites the action text and hides the progress
                                        // indicator that the click showed.
                                        if (tv_ != null) tv_.setText("BaseMessageApiActivity ready");
                                        if (progress_ != null) progress_.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception thrown during the click is logged and swallowed. The
                        // delayed reset runs later on its own thread and main-thread post, outside
                        // this try.
                        Log.w(TAG, "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (btnRetry != null) {
            final TextView tv_ = tv;
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always runs the unchecked-box routine, and it saves no preferences
                        // and shows no progress.
                        createCameraSqlDetail();
                        if (tv_ != null) tv_.setText("Retry");
                    } catch (Exception e) {
                        Log.w(TAG, "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also follows onCreate, so on first start createFilterExtensionEntity runs
            // twice.
            createFilterExtensionEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseMessageApiActivity", MODE_PRIVATE);
            // 0 is the default, so ts > 0 only after an action has been saved.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
            if (tv != null) {
                // This replaces the scene text set in onCreate. For example, with nothing saved it
                // shows "idle"; after choosing gamma and A it shows "last=<ts> type=gamma mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure here is logged and swallowed, and the status text may keep its earlier
            // value.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
