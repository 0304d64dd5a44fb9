/*
 * Runs a screen whose views are all found by resource name at run time, so any of them may be
 * missing and every use is null-guarded. On creation it runs fourteen private helper routines in a
 * fixed order. Each helper builds two new local objects, calls init on both, then calls a fixed
 * sequence of their methods, and keeps no state in the activity. The action button stores the
 * chosen type, mode and a timestamp in private shared preferences and shows a progress view from a
 * background thread. onResume reads those same keys back into the status text.
 */
package com.valnetra.sports.baselib.entity;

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

public class ExtFeedbackServerActivity extends Activity {

    /**
     * Runs from three places: onCreate, every onResume, and the action button when the enable box
     * is checked. On a fresh start it therefore runs twice, once from onCreate and again from the
     * onResume that follows.
     */
    private void applyPrivacyMessageCache() {
        // Both objects are locals created on every call, so repeated calls never share instances.
        CoreHtmlEntity mysid = new CoreHtmlEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.syncNetworkChain();

        mysid.syncPayChain();

        mysid.flushHtmlBuffer();

        mysid.syncSearchChain();

        mysid.idleTick();
        mytoken.runCoreStep();

        mytoken.scheduleSettingSync();
    }

    /**
     * Called from onCreate, from the action button when the enable box is unchecked or absent, and
     * from the retry button; every call gets new instances.
     */
    private void updateUtilsCoreData() {
        ModGraphEntity mysid = new ModGraphEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();

        mysid.runPaymentCycle();
        mysid.runStatusCheck();
        mysid.runVideoCycle();
        mysid.runHelperCycle();
        mysid.runPayCycle();
        mysid.runDeviceCycle();
        mytoken.runSettingStep();

        mytoken.runStatusStep();
        mytoken.pauseFiveTimes();
    }

    /**
     * Called only from onCreate. Every helper from here to attachProfileMessageData is likewise
     * called only there, in the order it is declared.
     */
    private void buildTokenMatchList() {
        GenFileData mysid = new GenFileData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.refreshAboutChain();

        mysid.refreshCommonChain();
        mysid.refreshDeviceChain();
        mytoken.scheduleSearchSync();

        mytoken.runNetworkSync();
        mytoken.pauseFourTimesB();
    }

    /**
     * applyBaseEditStatus and loadFontTextCache each build their own BaseHelperEntity, so nothing
     * passes between them through that type in this activity.
     */
    private void applyBaseEditStatus() {
        BaseHelperEntity mysid = new BaseHelperEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.initNetworkCache();
        mysid.initLocaleCache();
        mysid.loadSessionState();
        mysid.flushPendingWrites();
        mysid.checkSignature();

        mytoken.runSettingStep();
        mytoken.scheduleMediaSyncB();

        mytoken.runNetworkSync();
    }

    private void processWidgetLoginEntity() {
        AuxSettingEntity mysid = new AuxSettingEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.syncMediaBatch();

        mysid.reloadTermsSettings();
        mysid.pollHelperFive();

        mysid.syncMediaChain();
        mysid.reloadHelperBase();

        mysid.reloadExtensionSettings();

        mytoken.runCoreStep();
        mytoken.runAboutSync();

        mytoken.runTermsStep();
        mytoken.runBatchA();
    }

    private void loadFontTextCache() {
        BaseHelperEntity mysid = new BaseHelperEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.loadFontCache();

        mysid.warmTextLayout();

        mysid.releaseTextBuffers();
        mytoken.scheduleSensorSync();

        mytoken.scheduleMainSync();

        mytoken.runHelperSync();
    }

    private void refreshLoginHelpStatus() {
        AuxAudioEntity mysid = new AuxAudioEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.checkHelperLast();

        mysid.probeHelperTwice();
        mysid.pollVipVideo();
        mytoken.scheduleSearchSync();

        mytoken.scheduleContactSyncC();

        mytoken.scheduleCameraSync();
        mytoken.runCommonStep();
    }

    private void updateJsonPrivacyInfo() {
        ExtMediaData mysid = new ExtMediaData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.termsCall();

        mysid.updateHomeTwice();
        mysid.deviceAction();
        mysid.idleOne();
        mysid.configCall();
        mysid.processComponentTwice();

        mytoken.pauseTwice();
        mytoken.pauseFourTimesB();
    }

    private void prepareBrowserDbList() {
        ExtSearchData mysid = new ExtSearchData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.rankSearchResults();

        mysid.expandSearchQuery();
        mysid.persistSearchHistory();

        mytoken.pauseOnce();

        mytoken.runContactStep();

        mytoken.runSettingStep();
        mytoken.runHelperSync();
    }

    private void applyViewHelpEntity() {
        AuxSortEntity mysid = new AuxSortEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.tallyCounts();

        mysid.shuffleBatch();

        mysid.trimSortCache();

        mytoken.runHelperSync();

        mytoken.scheduleCameraSync();
        mytoken.scheduleCommonSync();
    }

    private void renderGroupListCache() {
        AuxExtensionData mysid = new AuxExtensionData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.runStatusRound();

        mysid.runSortRound();

        mysid.spinWaitFive();

        mysid.runGraphRound();

        mysid.runAboutRound();
        mysid.runPayRecursive();

        mytoken.scheduleMediaSyncB();

        mytoken.runAboutSync();
    }

    /**
     * Builds its own AuxSortEntity, separate from the one in applyViewHelpEntity, and calls a
     * different method sequence on it.
     */
    private void applyLocationConfigData() {
        AuxSortEntity mysid = new AuxSortEntity();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.rebuildRanks();

        mysid.sortRecentItems();

        mysid.reloadSortedRuns();

        mysid.writeSortedRuns();

        mysid.dedupeRuns();

        mytoken.scheduleMediaSyncC();

        mytoken.scheduleSettingSync();
    }

    private void createMatchHelpEntity() {
        VipVideoData mysid = new VipVideoData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.runMediaTwice();
        mysid.runComponentOnce();

        mysid.runModGraphTwice();
        mysid.runHtmlThrice();

        mysid.runGraphFourTimes();
        mysid.runModGraphFive();

        mytoken.scheduleSearchSync();

        mytoken.runBatchA();
    }

    private void attachProfileMessageData() {
        GenEditData mysid = new GenEditData();

        AppAboutData mytoken = new AppAboutData();

        mysid.init();

        mytoken.init();
        mysid.refreshExtensionHelperChain();
        mysid.idleLoop();

        mysid.resetDeviceChain();
        mysid.refreshCommonChain();

        mysid.resetManagerChain();
        mysid.refreshComponentChain();

        mytoken.runMediaStep();
        mytoken.scheduleSettingSyncB();

        mytoken.scheduleContactSyncA();

        mytoken.scheduleSettingSync();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no resource of that name and type, so the
        // zero check decides whether a layout is set at all. Without a layout the method still
        // continues, relying on the null guards used below.
        int layoutId = getResources().getIdentifier("ext_activity_feedback_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtFeedbackServerActivity", "Layout not found: ext_activity_feedback_server");
        }

        String scene = null;
        // The "scene" extra is optional; when the intent lacks it, both the log line and the first
        // status text use "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ExtFeedbackServerActivity", "ExtFeedbackServerActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread before any listener is attached.
        applyPrivacyMessageCache();
        updateUtilsCoreData();
        buildTokenMatchList();
        applyBaseEditStatus();
        processWidgetLoginEntity();
        loadFontTextCache();
        refreshLoginHelpStatus();
        updateJsonPrivacyInfo();
        prepareBrowserDbList();
        applyViewHelpEntity();
        renderGroupListCache();
        applyLocationConfigData();
        createMatchHelpEntity();
        attachProfileMessageData();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());final int statusId = tvId;
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());final int progressId = pbId;
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final EditText inputField = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final CheckBox enableCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Copied into final locals so the click listener can compare against them.
        // getCheckedRadioButtonId returns -1 when nothing is checked, and getIdentifier never
        // returns -1, so that case matches neither id and leaves selMode as "none".
        final int RB_A_FEEDBACK_SERVER = rbAId;
        final int RB_B_FEEDBACK_SERVER = rbBId;
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        // mainHandler is bound to the main looper so the background thread can post its view
        // changes back to the UI thread, where views must be changed.
        final View progressView = progressId != 0 ? findViewById(progressId) : null;        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file is named after the activity and opened private; onResume opens the same name to
        // read the keys the action button writes.
        final SharedPreferences prefs = getSharedPreferences("ExtFeedbackServerActivity", MODE_PRIVATE);
        // 初始化状态显示：显示场景
        if (statusView != null) statusView.setText(scene != null ? scene : "default");
        // init spinner
        if (spType != null) {
            // Three fixed choices back the spinner, so getSelectedItem yields one of these
            // strings. "none" is used only when the spinner is absent or has no selection.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }
        if (btnId != 0) {
            View btnView = findViewById(btnId);
            if (btnView != null) btnView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The click body sits in one try, so an exception from a helper or a cast is
                    // logged as a warning instead of escaping the listener. Code inside the
                    // started thread runs later on its own thread and is outside this catch.
                    try {
                        // Each missing control falls back to a neutral value: empty text,
                        // unchecked, type "none" and group id 0.
                        String inApi = inputField != null ? inputField.getText().toString() : "";
                        boolean enabled = enableCheck != null ? enableCheck.isChecked() : false;
                        String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String selMode = "none";
                        int chosenId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                        if (chosenId == RB_A_FEEDBACK_SERVER) selMode = "A"; else if (chosenId == RB_B_FEEDBACK_SERVER) selMode = "B";
                        // The checkbox picks which helper runs: checked runs
                        // applyPrivacyMessageCache, while unchecked or absent runs
                        // updateUtilsCoreData.
                        if (enabled) {
                            ExtFeedbackServerActivity.this.applyPrivacyMessageCache();
                        } else {
                            ExtFeedbackServerActivity.this.updateUtilsCoreData();
                        }
                        // For example, input "abc" with the box checked, "beta" selected and rb_b
                        // checked shows "Action: abc enable=true type=beta mode=B".
                        if (statusView != null) statusView.setText("Action: " + inApi + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                        // The progress view is shown here and hidden only by the runnable posted
                        // below. The preferences write that follows uses apply, which queues the
                        // write without blocking the click.
                        if (progressView != null) progressView.setVisibility(View.VISIBLE);
                        // store last values to prefs
                        prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // simulate background work then update UI
                        new Thread(new Runnable() {
                            // The thread only sleeps. Math.random()*400 lies in [0, 400), and the
                            // int cast makes it 0 to 399, so the pause lasts 200 to 599 ms.
                            @Override public void run() {
                                // An interruption is caught and ignored, so the UI reset is still
                                // posted.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                // The status text "ready" replaces the action summary and the
                                // progress view is hidden, both on the main thread, roughly 200 to
                                // 599 ms after the click.
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        if (statusView != null) statusView.setText("ExtFeedbackServerActivity ready");
                                        if (progressView != null) progressView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) { Log.w("ExtFeedbackServerActivity", "Action failed: " + ex.getMessage()); }
                }
            });
        }
        if (btnRetryId != 0) {
            View rv = findViewById(btnRetryId);
            // Retry reruns updateUtilsCoreData and sets the status to "Retry". Unlike the action
            // button, it writes no preferences and touches no progress view.
            if (rv != null) rv.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try { ExtFeedbackServerActivity.this.updateUtilsCoreData(); if (statusView != null) statusView.setText("Retry"); } catch (Exception ex) { Log.w("ExtFeedbackServerActivity","Retry failed: "+ex.getMessage()); } } });
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on every start and runs again on each return to the activity,
        // so the scene text set in onCreate is overwritten here at once.
        super.onResume();
        try {
            applyPrivacyMessageCache();
            // restore last state from prefs and update UI
            SharedPreferences prefs = getSharedPreferences("ExtFeedbackServerActivity", MODE_PRIVATE);
            // ts defaults to 0 when nothing was stored, which selects "idle". A stored ts of 12345
            // with type "gamma" and mode "none" shows "last=12345 type=gamma mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The status view is looked up by name again because onCreate kept it only in a local
            // variable.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView2 = statusId2 != 0 ? (TextView) findViewById(statusId2) : null;
            if (statusView2 != null) statusView2.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) { Log.w("ExtFeedbackServerActivity","onResume action failed: "+e.getMessage()); }
    }
}
